/**
 * Declares this package to Forge as an API, naming its owner and the API it provides.
 */
@API(apiVersion = "2.0.1", owner = "moderncraftcore", provides = "ModernCraftAPI")
package braravo.forge.modernmods.moderncraft.api;

import net.minecraftforge.fml.common.API;
