// Stand-in for Minecraft's model location: a resource location with a variant ("normal" when none is given).
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation{
	private final String variant;

	public ModelResourceLocation(String location){
		this(location.split("#")[0], location.contains("#") ? location.substring(location.indexOf('#') + 1) : "normal");
	}

	public ModelResourceLocation(String location, String variant){
		super(location);
		this.variant = variant.toLowerCase();
	}

	public String getVariant(){
		return variant;
	}

	@Override
	public String toString(){
		return super.toString() + "#" + variant;
	}
}
