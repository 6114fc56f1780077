// Bukkit API stand-in.
package org.bukkit.entity;

public interface LivingEntity extends Entity {
	double getMaxHealth();

	void setMaxHealth(double health);

	double getHealth();

	void setHealth(double health);

	String getCustomName();

	void setCustomName(String name);

	boolean isCustomNameVisible();

	void setCustomNameVisible(boolean flag);
}
