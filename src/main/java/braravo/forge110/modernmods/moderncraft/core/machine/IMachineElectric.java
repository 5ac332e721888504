package braravo.forge110.modernmods.moderncraft.core.machine;

import braravo.forge110.modernmods.moderncraft.api.IModernMachineTile;
import braravo.forge110.modernmods.moderncraft.core.ISaveableNBT;

import net.minecraft.util.ITickable;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

/**
 * An electric machine, but directly extends the tile interface instead of a sided version.<br>
 * You shouldn't have to deal with this interface directly. The container should handle it
 *
 */
public interface IMachineElectric extends IModernMachineTile, ICapabilityProvider, ITickable, ISaveableNBT{
	/**
	 * onLoad and invalidate are lifecycle hooks the machine gets through its container rather than
	 * as a tile itself.
	 */
	public void onLoad();
	
	/**
	 * Implementations should leave their energy net here; MachineModernElectric removes itself
	 * from its parent.
	 */
	public void invalidate();
	
    /**
     * Make sure that removal behavior for the tile happens here
     */
    public void onChunkUnload();
}
