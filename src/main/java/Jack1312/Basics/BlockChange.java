/*
 * Listens for block events through the legacy BlockListener base, but its break, can-build and
 * physics handlers all have empty bodies, so each event passes through unchanged.
 */
package Jack1312.Basics;

import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockCanBuildEvent;
import org.bukkit.event.block.BlockListener;
import org.bukkit.event.block.BlockPhysicsEvent;

public class BlockChange extends BlockListener {

	private final Basics plugin;
	public BlockChange(Basics plugin) {
        this.plugin = plugin;
    }
	
	public void onBlockBreak(BlockBreakEvent event) {
	
	}
	public void onBlockCanBuild(BlockCanBuildEvent event) {
	
	}
	public void onBlockPhysics(BlockPhysicsEvent event) {
		
	}
	
}
