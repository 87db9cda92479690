// Stand-in for the Bukkit API (not the real API): only what Basics calls.
package org.bukkit.entity;

public interface Entity {
}
