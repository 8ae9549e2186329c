package net.minecraft.util.text;

// Stand-in for Minecraft's text.
public class StringTextComponent {

	private final String text;

	public StringTextComponent(String text) {
		this.text = text;
	}

	/**
	 * Minecraft's toString adds debug fields.
	 */
	@Override
	public String toString() {
		return text;
	}

}
