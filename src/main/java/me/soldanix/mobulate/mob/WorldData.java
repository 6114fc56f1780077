/*
 * Plain holder for one world's scaling settings, filled by WorldManager from the world's section
 * of mobs.yml and read by MobListener at each spawn.
 */
package me.soldanix.mobulate.mob;

import java.util.ArrayList;

import org.bukkit.entity.EntityType;

public class WorldData {

	private String worldName;
	/**
	 * Blocks of horizontal distance from the center per bonus step; 0 turns the horizontal bonus
	 * off.
	 */
	private int blockScaleX;
	/**
	 * Blocks of depth per vertical step; 0 or less turns the vertical bonus off.
	 */
	private int blockScaleY;
	/**
	 * Center in block coordinates; horizontal distance is measured from this point.
	 */
	private int centerPointX;
	private int centerPointZ;
	/**
	 * Y level where vertical counting starts; mobs at or above this value minus one vertical scale
	 * get no vertical bonus.
	 */
	private int highestPointY;
	/**
	 * Damage fractions per horizontal and per vertical step, summed by MobListener into one
	 * multiplier for each hit.
	 */
	private double affectedMobDamageScaleX;
	private double affectedMobDamageScaleY;
	/**
	 * Health fractions per step, each applied to the mob's base maximum health.
	 */
	private double affectedMobHpScaleX;
	private double affectedMobHpScaleY;
	/**
	 * Living types that get the damage bonus and the health bonus. MobListener calls contains on
	 * both lists at every spawn, so both must be set before spawns are handled.
	 */
	private ArrayList<EntityType> affectedMobDamage;
	private ArrayList<EntityType> affectedMobHp;
	
	public WorldData(String worldName){
		this.worldName = worldName;
	}
	public String getWorldName() {
		return worldName;
	}
	public void setWorldName(String worldName) {
		this.worldName = worldName;
	}
	public int getBlockScaleX() {
		return blockScaleX;
	}
	public void setBlockScaleX(int blockScaleX) {
		this.blockScaleX = blockScaleX;
	}
	public int getBlockScaleY() {
		return blockScaleY;
	}
	public void setBlockScaleY(int blockScaleY) {
		this.blockScaleY = blockScaleY;
	}
	public int getCenterPointX() {
		return centerPointX;
	}
	public void setCenterPointX(int centerPointX) {
		this.centerPointX = centerPointX;
	}
	public int getCenterPointZ() {
		return centerPointZ;
	}
	public void setCenterPointZ(int centerPointZ) {
		this.centerPointZ = centerPointZ;
	}
	public int getHighestPointY() {
		return highestPointY;
	}
	public void setHighestPointY(int highestPointY) {
		this.highestPointY = highestPointY;
	}
	public double getAffectedMobDamageScaleX() {
		return affectedMobDamageScaleX;
	}
	public void setAffectedMobDamageScaleX(double affectedMobDamageScaleX) {
		this.affectedMobDamageScaleX = affectedMobDamageScaleX;
	}
	public double getAffectedMobDamageScaleY() {
		return affectedMobDamageScaleY;
	}
	public void setAffectedMobDamageScaleY(double affectedMobDamageScaleY) {
		this.affectedMobDamageScaleY = affectedMobDamageScaleY;
	}
	public double getAffectedMobHpScaleX() {
		return affectedMobHpScaleX;
	}
	public void setAffectedMobHpScaleX(double affectedMobHpScaleX) {
		this.affectedMobHpScaleX = affectedMobHpScaleX;
	}
	public double getAffectedMobHpScaleY() {
		return affectedMobHpScaleY;
	}
	public void setAffectedMobHpScaleY(double affectedMobHpScaleY) {
		this.affectedMobHpScaleY = affectedMobHpScaleY;
	}
	public ArrayList<EntityType> getAffectedMobDamage() {
		return affectedMobDamage;
	}
	public void setAffectedMobDamage(ArrayList<EntityType> affectedMobDamage) {
		this.affectedMobDamage = affectedMobDamage;
	}
	public ArrayList<EntityType> getAffectedMobHp() {
		return affectedMobHp;
	}
	public void setAffectedMobHp(ArrayList<EntityType> affectedMobHp) {
		this.affectedMobHp = affectedMobHp;
	}
}
