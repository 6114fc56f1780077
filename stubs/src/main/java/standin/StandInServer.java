/*
 * Stand-in server, not Minecraft: it loads the plug-in jars in a folder, enables them, and turns
 * console commands into the entities and events a server would make. Run: java -jar <this jar> [plugins]
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer {
	private static final String USAGE = "Usage: spawn <world> <TYPE> <x> <y> <z> | hit <attacker> <victim> <damage>"
			+ " | shoot <shooter> <victim> <damage> | kill <entity> | stop";
	private final Map<String, World> worlds = new HashMap<String, World>();
	private final List<LivingEntity> entities = new ArrayList<LivingEntity>();

	public StandInServer() {
		Bukkit.setPluginManager(new SimplePluginManager());
	}

	public static void main(String[] args) throws Exception {
		File folder = new File(args.length > 0 ? args[0] : "plugins");
		folder.mkdirs();
		StandInServer server = new StandInServer();
		for (File jar : folder.listFiles()) {
			if (jar.getName().endsWith(".jar")) {
				JavaPlugin plugin = server.enable(folder, new URLClassLoader(new URL[] { jar.toURI().toURL() }, StandInServer.class.getClassLoader()));
				System.out.println("Enabled " + plugin.getDescription().getName() + " " + plugin.getDescription().getVersion());
			}
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			String[] word = line.trim().split("\\s+");
			try {
				if (word[0].equals("spawn")) {
					System.out.println("Spawned " + server.spawn(word[1], EntityType.valueOf(word[2]), Double.parseDouble(word[3]), Double.parseDouble(word[4]), Double.parseDouble(word[5])));
				} else if (word[0].equals("hit")) {
					System.out.println("Damage " + server.hit(server.entity(word[1]), server.entity(word[2]), Double.parseDouble(word[3])));
				} else if (word[0].equals("shoot")) {
					System.out.println("Damage " + server.shoot(server.entity(word[1]), server.entity(word[2]), Double.parseDouble(word[3])));
				} else if (word[0].equals("kill")) {
					server.kill(server.entity(word[1]));
					System.out.println("Killed " + word[1]);
				} else {
					System.out.println(USAGE);
				}
			} catch (IndexOutOfBoundsException | IllegalArgumentException e) {
				System.out.println(USAGE);
			}
		}
	}

	/** Reads plugin.yml through the loader, then creates and enables its main class. */
	public JavaPlugin enable(File folder, ClassLoader loader) throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).newInstance();
		plugin.init(new File(folder, description.getName()), description);
		plugin.onEnable();
		return plugin;
	}

	/** A PLAYER joins; any other type spawns as a creature. */
	public LivingEntity spawn(String world, EntityType type, double x, double y, double z) {
		if (!worlds.containsKey(world)) {
			worlds.put(world, () -> world);
		}
		Location location = new Location(worlds.get(world), x, y, z);
		LivingEntity entity = type == EntityType.PLAYER ? new Human(location) : new Mob(type, location);
		entities.add(entity);
		if (!(entity instanceof Player)) {
			Bukkit.getPluginManager().callEvent(new CreatureSpawnEvent(entity));
		}
		return entity;
	}

	/** Returns the damage after the handlers. */
	public double hit(Entity damager, LivingEntity victim, double damage) {
		// Only the event is raised; the victim's health is never lowered, unlike a real hit.
		EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, victim, damage);
		Bukkit.getPluginManager().callEvent(event);
		return event.getDamage();
	}

	public double shoot(final LivingEntity shooter, LivingEntity victim, double damage) {
		return hit(new Projectile() {
			public LivingEntity getShooter() {
				return shooter;
			}

			public World getWorld() {
				return shooter.getWorld();
			}

			public Location getLocation() {
				return shooter.getLocation();
			}

			public EntityType getType() {
				return EntityType.ARROW;
			}
		}, victim, damage);
	}

	/**
	 * Raises only the death event: health is unchanged and the entity stays listed for later
	 * commands.
	 */
	public void kill(LivingEntity entity) {
		Bukkit.getPluginManager().callEvent(new EntityDeathEvent(entity));
	}

	private LivingEntity entity(String number) {
		return entities.get(Integer.parseInt(number) - 1);
	}

	class Mob implements LivingEntity {
		final int number = entities.size() + 1;
		private final EntityType type;
		private final Location location;
		/**
		 * Every type starts with 20 health and maximum here; a real server gives types their own
		 * values.
		 */
		private double maxHealth = 20;
		private double health = 20;
		private String customName;
		private boolean customNameVisible;

		Mob(EntityType type, Location location) {
			this.type = type;
			this.location = location;
		}

		public World getWorld() {
			return location.getWorld();
		}

		public Location getLocation() {
			return location;
		}

		public EntityType getType() {
			return type;
		}

		public double getMaxHealth() {
			return maxHealth;
		}

		/**
		 * Any value is taken and health is left above a lowered maximum; Bukkit rejects a maximum
		 * of zero or less and lowers health to fit.
		 */
		public void setMaxHealth(double health) {
			maxHealth = health;
		}

		public double getHealth() {
			return health;
		}

		/**
		 * No range check here; Bukkit throws when health is below zero or above the maximum.
		 */
		public void setHealth(double health) {
			this.health = health;
		}

		public String getCustomName() {
			return customName;
		}

		public void setCustomName(String name) {
			customName = name;
		}

		public boolean isCustomNameVisible() {
			return customNameVisible;
		}

		public void setCustomNameVisible(boolean flag) {
			customNameVisible = flag;
		}

		@Override
		public String toString() {
			return number + " " + type + ", health " + health + "/" + maxHealth + (customName == null ? "" : ", name " + customName);
		}
	}

	class Human extends Mob implements Player {
		Human(Location location) {
			super(EntityType.PLAYER, location);
		}

		/**
		 * Prints to standard output instead of reaching a client.
		 */
		public void sendMessage(String message) {
			System.out.println("To " + number + ": " + message);
		}
	}
}
