package net.minecraftforge.eventbus.api;

// Stand-in for Forge's event.
public class Event {

	boolean canceled;

	public void setCanceled(boolean canceled) {
		this.canceled = canceled;
	}

}
