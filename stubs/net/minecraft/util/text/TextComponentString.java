// Stand-in for Minecraft's plain chat text.
package net.minecraft.util.text;

public class TextComponentString implements ITextComponent{
	private final String text;

	public TextComponentString(String text){
		this.text = text;
	}

	public String getUnformattedText(){
		return text;
	}
}
