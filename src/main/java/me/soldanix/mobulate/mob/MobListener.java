/*
 * Scales mobs by where they spawn and applies the stored damage bonus when they hit. For a spawn
 * in a world listed in WorldManager.ACTIVE_WORLDS, the spawn handler counts horizontal steps from
 * the world center and vertical steps below its highest point. It then raises max health and
 * records a damage fraction in MobManager.MOB_DAMAGE. The two damage handlers read that map for
 * melee attackers and for projectile shooters, and the death handler removes the entry.
 */
package me.soldanix.mobulate.mob;

import me.soldanix.mobulate.conf.ConfMobs;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;

public class MobListener implements Listener {

	@EventHandler(priority = EventPriority.HIGH)
	public void mobSpawnHpModifier(CreatureSpawnEvent evt){
		World w = evt.getEntity().getWorld();
		if(!WorldManager.ACTIVE_WORLDS.containsKey(w.getName())){
			return;
		}
		WorldData wd = WorldManager.ACTIVE_WORLDS.get(w.getName());
		
		boolean hpMob = wd.getAffectedMobHp().contains(evt.getEntityType());
		boolean dmgMob = wd.getAffectedMobDamage().contains(evt.getEntityType());
		if(!hpMob && !dmgMob){
			return;
		}
		
		LivingEntity ent = evt.getEntity();
		
		Location loc = ent.getLocation();
		// The center reuses the mob's block Y, so the distance is almost purely horizontal; a mob
		// at X 130, Z 0 with center 0, 0 gives 130 after truncation.
		int distance = (int) loc.distance(new Location(w, wd.getCenterPointX(), loc.getBlockY(), wd.getCenterPointZ()));
		// Example: distance 130 with a scale of 64 gives 2 steps; a scale of 0 disables the
		// horizontal bonus.
		int multiplierX = wd.getBlockScaleX() == 0 ? 0 : distance / wd.getBlockScaleX();
		int multiplierY = 0;
		int trackY = wd.getHighestPointY() - wd.getBlockScaleY();
		// Counts the bands of one vertical scale between the highest point and the mob. With 60
		// and 15, a mob at Y 40 gives 1, because 45 is above 40 and 30 is not. A mob at Y 50 gives
		// 0.
		while (wd.getBlockScaleY() > 0 && trackY > loc.getBlockY()){
			multiplierY++;
			trackY = trackY - wd.getBlockScaleY();
		}
		
		if(hpMob){
			// Both fractions apply to the base max health; 20 HP with 0.20 times 2 steps and 0.10
			// times 1 step gives 8 + 2 = 10.
			double bonusHp = ent.getMaxHealth() * (wd.getAffectedMobHpScaleX() * multiplierX) + ent.getMaxHealth() * (wd.getAffectedMobHpScaleY() * multiplierY);
			// Rounds the bonus to the nearest half point, so 10.3 becomes 10.5.
			ent.setMaxHealth(ent.getMaxHealth() + Math.round(bonusHp / 0.5) * 0.50);
			// Set after the new maximum so the mob spawns at full health.
			ent.setHealth(ent.getMaxHealth());
		}
		
		if(dmgMob){
			// A fraction of each later hit; 0.05 times 2 plus 0.10 times 1 gives 0.2.
			double bonusDmg = wd.getAffectedMobDamageScaleX() * multiplierX + wd.getAffectedMobDamageScaleY() * multiplierY;
			MobManager.MOB_DAMAGE.put(ent, bonusDmg);
		}
		
		if(ConfMobs.getConfMobs().getBoolean("mobs.name-tag.show")){
			// %maxhp% receives the raised maximum, printed as a double such as 30.0.
			String name = ConfMobs.getConfMobs().getString("mobs.name-tag.format").replaceAll("%name%", ent.getType().toString().replace("_", " ")).replaceAll("%maxhp%", ent.getMaxHealth() +"");
			ent.setCustomName(name);
			ent.setCustomNameVisible(true);
		}
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void mobDamageModifier(EntityDamageByEntityEvent evt){
		if(!(evt.getDamager() instanceof LivingEntity)){
			return;
		}		
		LivingEntity ent = (LivingEntity)evt.getDamager();
		double ogDmg = evt.getDamage();
		if(MobManager.MOB_DAMAGE.containsKey(ent)){
			// Example: a 5 damage hit with a stored 0.2 becomes 6.
			evt.setDamage(evt.getDamage() + (evt.getDamage() * MobManager.MOB_DAMAGE.get(ent)));
		}
		if(ConfMobs.getConfMobs().getBoolean("plugin.debug")){
			if(evt.getEntity() instanceof Player){
				Player p = (Player) evt.getEntity();
				p.sendMessage(ChatColor.YELLOW + "You have taken " + evt.getDamage() + "(" + ogDmg + ")" + " from " + ent.getType().toString().replace("_", " ") + ".");
			}
		}
	}
	
	@EventHandler(priority = EventPriority.HIGH)
	public void projectileDamageModifier(EntityDamageByEntityEvent evt){
		if(!(evt.getDamager() instanceof Projectile)){
			return;
		}
		Projectile proj = (Projectile) evt.getDamager();
		// Projectile hits whose shooter is not a living entity keep their damage.
		if(!(proj.getShooter() instanceof LivingEntity)){
			return;
		}
		
		LivingEntity ent = (LivingEntity)proj.getShooter();
		double ogDmg = evt.getDamage();
		if(MobManager.MOB_DAMAGE.containsKey(ent)){
			evt.setDamage(evt.getDamage() + (evt.getDamage() * MobManager.MOB_DAMAGE.get(ent)));
		}
		if(ConfMobs.getConfMobs().getBoolean("plugin.debug")){
			if(evt.getEntity() instanceof Player){
				Player p = (Player) evt.getEntity();
				p.sendMessage(ChatColor.YELLOW + "You have taken " + evt.getDamage() + "(" + ogDmg + ")" + " from " + ent.getType().toString().replace("_", " ") + ".");
			}
		}
	}
	
	@EventHandler(priority = EventPriority.LOW)
	public void mobDamageRemover(EntityDeathEvent evt){
		// Removing the entry at death frees it at once instead of waiting for the weak key to be
		// collected.
		if(MobManager.MOB_DAMAGE.containsKey(evt.getEntity())){
			MobManager.MOB_DAMAGE.remove(evt.getEntity());
		}
	}
	
}
