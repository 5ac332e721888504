// Stand-in for Minecraft's "domain:path" resource name (lower case; domain "minecraft" when none is given).
package net.minecraft.util;

public class ResourceLocation{
	protected final String resourceDomain, resourcePath;

	public ResourceLocation(String location){
		// Minecraft takes "minecraft" when the colon sits at index 0 or 1; this keeps that domain.
		this(location.contains(":") ? location.substring(0, location.indexOf(':')) : "minecraft", location.substring(location.indexOf(':') + 1));
	}

	public ResourceLocation(String domain, String path){
		this.resourceDomain = domain.toLowerCase();
		this.resourcePath = path.toLowerCase();
	}

	public String getResourceDomain(){
		return resourceDomain;
	}

	public String getResourcePath(){
		return resourcePath;
	}

	@Override
	public String toString(){
		return resourceDomain + ":" + resourcePath;
	}

	@Override
	public boolean equals(Object o){
		return o instanceof ResourceLocation && toString().equals(((ResourceLocation)o).toString());
	}

	@Override
	public int hashCode(){
		return toString().hashCode();
	}
}
