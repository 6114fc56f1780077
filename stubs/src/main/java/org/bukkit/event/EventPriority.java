// Bukkit API stand-in.
package org.bukkit.event;

/** Handlers are called in this order. */
public enum EventPriority {
	LOW, NORMAL, HIGH
}
