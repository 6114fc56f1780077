/*
 * Runs the plug-in on StandInServer and checks what its handlers are expected to do: write
 * defaults to Mobulate/mobs.yml, raise health and name creatures at spawn, boost melee and arrow
 * damage, forget a mob's bonus at death and keep a hand-edited file across a restart. Before each
 * test, start clears ConfMobs' static fields, builds a new server over a JUnit temporary folder,
 * enables the plug-in and spawns a player.
 */
package me.soldanix.mobulate;

import static org.bukkit.entity.EntityType.COW;
import static org.bukkit.entity.EntityType.PLAYER;
import static org.bukkit.entity.EntityType.SKELETON;
import static org.bukkit.entity.EntityType.ZOMBIE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import me.soldanix.mobulate.conf.ConfMobs;
import me.soldanix.mobulate.mob.MobManager;
import me.soldanix.mobulate.mob.WorldData;
import me.soldanix.mobulate.mob.WorldManager;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

class MobulateTest {
	/**
	 * enable puts the plug-in's data folder here under plugin.yml's name, which the paths below
	 * expect to be Mobulate.
	 */
	@TempDir
	File folder;
	StandInServer server;
	LivingEntity player;

	/**
	 * restartKeepsTheEditedFile calls this again over the same folder to act as a restart.
	 */
	@BeforeEach
	void start() throws Exception {
		// A server loads the plug-in in a new class loader at each start, so ConfMobs begins unloaded.
		for (String name : new String[] { "confMobs", "fileMobs" }) {
			Field field = ConfMobs.class.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, null);
		}
		server = new StandInServer();
		server.enable(folder, getClass().getClassLoader());
		player = server.spawn("world", PLAYER, 0, 64, 0);
	}

	@Test
	void firstStartWritesTheDefaults() {
		// Read from disk, so it checks what was saved rather than what is held in memory.
		FileConfiguration file = YamlConfiguration.loadConfiguration(new File(folder, "Mobulate/mobs.yml"));
		assertFalse(file.getBoolean("generate-default-config"));
		assertEquals(64, file.getInt("worlds.world.horizontal-block-scale"));
		assertEquals(Mobulate.plugin.getDescription().getVersion(), file.getString("plugin.config-version"));
		WorldData world = WorldManager.ACTIVE_WORLDS.get("world");
		assertEquals(Arrays.asList(64, 15, 60), Arrays.asList(world.getBlockScaleX(), world.getBlockScaleY(), world.getHighestPointY()));
		assertEquals(Arrays.asList(0.05, 0.1, 0.2, 0.1), Arrays.asList(world.getAffectedMobDamageScaleX(), world.getAffectedMobDamageScaleY(), world.getAffectedMobHpScaleX(), world.getAffectedMobHpScaleY()));
		assertEquals(Arrays.asList(22, 26), Arrays.asList(world.getAffectedMobDamage().size(), world.getAffectedMobHp().size()));
	}

	@Test
	void spawnRaisesHealthNamesTheMobAndStoresItsBonus() {
		// Expected values fit 3 full 64-block steps in x (200 / 64) and 2 full 15-block bands
		// below y 60 ((60 - 20) / 15): health 20 × (1 + 3 × 0.2 + 2 × 0.1) = 36, bonus 3 × 0.05 +
		// 2 × 0.1 = 0.35.
		LivingEntity zombie = server.spawn("world", ZOMBIE, 200, 20, 0);
		assertEquals(36.0, zombie.getMaxHealth());
		assertEquals(36.0, zombie.getHealth());
		assertEquals("ZOMBIE 36.0HP", zombie.getCustomName());
		assertTrue(zombie.isCustomNameVisible());
		assertEquals(0.35, MobManager.MOB_DAMAGE.get(zombie), 1e-9);
	}

	@Test
	void meleeHitGetsTheBonus() {
		assertEquals(13.5, server.hit(server.spawn("world", ZOMBIE, 200, 20, 0), player, 10), 1e-9);
	}

	@Test
	void arrowGetsItsShootersBonusOnce() {
		// StandInServer's arrow carries the skeleton as shooter; one bonus gives 10 × 1.35 = 13.5,
		// while two would give 18.225.
		assertEquals(13.5, server.shoot(server.spawn("world", SKELETON, 200, 20, 0), player, 10), 1e-9);
	}

	@Test
	void deathDropsTheBonus() {
		LivingEntity zombie = server.spawn("world", ZOMBIE, 200, 20, 0);
		// kill only raises EntityDeathEvent, so only a handler can remove the entry.
		server.kill(zombie);
		assertFalse(MobManager.MOB_DAMAGE.containsKey(zombie));
	}

	@Test
	void restartKeepsTheEditedFile() throws Exception {
		File file = new File(folder, "Mobulate/mobs.yml");
		FileConfiguration edit = YamlConfiguration.loadConfiguration(file);
		edit.set("worlds.world.horizontal-block-scale", 100);
		// FileConfiguration here stores the null, so the file gets highest-point: null rather than
		// losing the key.
		edit.set("worlds.world.highest-point", null);
		edit.set("worlds.nether.bonus-hp.mobs-affected", Arrays.asList("ARROW", "COW", "ZOMBEI"));
		edit.save(file);
		start();
		assertEquals(100, YamlConfiguration.loadConfiguration(file).getInt("worlds.world.horizontal-block-scale"));
		assertEquals(100, WorldManager.ACTIVE_WORLDS.get("world").getBlockScaleX());
		// Regenerated defaults would bring back highest-point.y 60.
		assertEquals(0, WorldManager.ACTIVE_WORLDS.get("world").getHighestPointY());
		// ARROW is not alive and ZOMBEI is no EntityType, so of the three names only COW is
		// expected.
		assertEquals(Arrays.asList(COW), WorldManager.ACTIVE_WORLDS.get("nether").getAffectedMobHp());
		// Without block scales there are no steps or bands.
		assertEquals(20.0, assertTimeoutPreemptively(Duration.ofSeconds(5), () -> server.spawn("nether", COW, 200, -10, 0)).getMaxHealth());
	}

	@Test
	void spawnsOutsideTheListsOrWithoutNameTagsChangeLess() {
		LivingEntity elsewhere = server.spawn("end", ZOMBIE, 200, 20, 0);
		// spawn raises no event for a player, so one is raised by hand.
		Bukkit.getPluginManager().callEvent(new CreatureSpawnEvent(player));
		for (LivingEntity unchanged : Arrays.asList(elsewhere, player)) {
			assertEquals(20.0, unchanged.getMaxHealth());
			assertNull(unchanged.getCustomName());
			assertFalse(MobManager.MOB_DAMAGE.containsKey(unchanged));
		}
		// COW is expected in the health list only: 36 health, but no damage entry.
		LivingEntity cow = server.spawn("world", COW, 200, 20, 0);
		assertEquals(36.0, cow.getMaxHealth());
		assertFalse(MobManager.MOB_DAMAGE.containsKey(cow));
		// Changed in memory without a save, yet expected to apply to the next spawn.
		ConfMobs.getConfMobs().set("mobs.name-tag.show", false);
		assertNull(server.spawn("world", ZOMBIE, 200, 20, 0).getCustomName());
	}

	@Test
	void eachFullBandBelowTheHighestPointAddsOne() {
		// x 0 gives no step; y 60 is the highest point itself, no band, so 20; y 44 lies 16 below,
		// one full 15-block band, so 20 × 1.1 = 22.
		assertEquals(20.0, server.spawn("world", COW, 0, 60, 0).getMaxHealth());
		assertEquals(22.0, server.spawn("world", COW, 0, 44, 0).getMaxHealth());
	}

	@Test
	void debugTellsTheHurtPlayerAndUnboostedHitsStay() {
		ConfMobs.getConfMobs().set("plugin.debug", true);
		LivingEntity zombie = server.spawn("world", ZOMBIE, 200, 20, 0);
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// StandInServer's player prints messages to standard output, so it is captured here and
		// restored in finally even if the hit throws.
		System.setOut(new PrintStream(out, true));
		try {
			server.hit(zombie, player, 10);
		} finally {
			System.setOut(console);
		}
		assertTrue(out.toString().contains("\u00A7eYou have taken 13.5(10.0) from ZOMBIE."), out.toString());
		// No bonus in end, so the raw 10 comes back.
		assertEquals(10.0, server.hit(server.spawn("end", ZOMBIE, 200, 20, 0), player, 10));
	}
}
