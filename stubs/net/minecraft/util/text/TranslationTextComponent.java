package net.minecraft.util.text;

// Stand-in for Minecraft's translated text.
public class TranslationTextComponent extends StringTextComponent {

	public TranslationTextComponent(String key, Object... args) {
		super(String.format(key, args));
	}

}
