/*
 * Forge event with no fields or logic of its own, only a no-argument constructor.
 */
package braravo.forge.modernmods.moderncraft.api;

import net.minecraftforge.fml.common.eventhandler.Event;

public class ModernMachineRegisterEvent extends Event{
	public ModernMachineRegisterEvent(){}
}
