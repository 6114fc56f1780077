// Bukkit API stand-in.
package org.bukkit.entity;

public enum EntityType {
	ARROW(false), BAT, BLAZE, CAVE_SPIDER, CHICKEN, COW, CREEPER, ENDER_DRAGON, ENDERMAN, GHAST, GIANT, HORSE,
	MAGMA_CUBE, OCELOT, PIG, PIG_ZOMBIE, PLAYER, SHEEP, SILVERFISH, SKELETON, SLIME, SPIDER, SQUID, VILLAGER,
	WITCH, WITHER, WOLF, ZOMBIE;

	/**
	 * Set per constant here; Bukkit derives it from the entity class.
	 */
	private final boolean alive;

	EntityType() {
		this(true);
	}

	EntityType(boolean alive) {
		this.alive = alive;
	}

	public boolean isAlive() {
		return alive;
	}
}
