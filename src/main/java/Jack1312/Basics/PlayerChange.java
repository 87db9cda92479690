/*
 * Keeps the Players list in step with joins and quits, and takes cuboid corners from right-clicks
 * on a block with a wooden spade. A click counts only once usedcuboid is set: the first click
 * stores the clicked block as one corner, and a later click passes both corners and cuboidtype to
 * CmdCuboid.CompleteCuboid.
 */
package Jack1312.Basics;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerChange extends PlayerListener {
	private final Basics plugin;
	
	public PlayerChange(Basics plugin) {
		this.plugin = plugin;
	}

	public void onPlayerJoin(PlayerJoinEvent event) {
		Players.Add(event.getPlayer(), event.getPlayer().getName());
	}

	public void onPlayerQuit(PlayerQuitEvent event) {
		Players.Remove(event.getPlayer().getName());
	}
	
	public void onPlayerInteract(PlayerInteractEvent event) {
		Material using = event.getMaterial();
		Action action = event.getAction();
		Block b = event.getClickedBlock();
		
		if(action == Action.RIGHT_CLICK_BLOCK && using == Material.WOOD_SPADE) {
			Players pl = Players.Find(event.getPlayer().getName());
			
			if(pl == null) {
				System.out.println("MAJOR DERP");
				return;
			}
			
			if(!pl.usedcuboid) {
				return;
			}
			
			// This handler never clears cuboidselected, so each further click reuses the first
			// stored corner.
			if(!pl.cuboidselected) {
				pl.cuboidlocation = b;
				pl.cuboidselected = true;
			} else {
				CmdCuboid.CompleteCuboid(event.getPlayer(), pl.cuboidlocation, b, pl.cuboidtype);
			}
		}
	}
}
