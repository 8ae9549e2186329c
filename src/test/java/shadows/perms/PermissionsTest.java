/*
 * Starts one server with the Permissions mod, feeds it console lines of the form "sender command",
 * and checks the mod's shared HANDLER. The server and HANDLER are static and shared by every test,
 * so groups and players made in one test stay for the others, and each test uses its own names.
 */
package shadows.perms;

import static org.junit.Assert.*;
import static shadows.perms.Permissions.HANDLER;
import static shadows.perms.Permissions.isOpped;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import org.junit.BeforeClass;
import org.junit.Test;

public class PermissionsTest {

	static MinecraftServer server;

	@BeforeClass
	public static void start() throws Exception {
		server = MinecraftServer.start("shadows.perms.Permissions");
	}

	static void run(String... lines) {
		for (String line : lines) server.handleConsoleInput(line);
	}

	static PermissivePlayer player(String name) {
		// A fresh entity gives the same id as the one the server keeps, because the UUID comes
		// from the name bytes.
		return HANDLER.getPermissive(new ServerPlayerEntity(server, name).getUniqueID());
	}

	@Test
	public void newgroup() {
		run("console newgroup staff");
		PermissionGroup staff = HANDLER.getGroup("staff");
		run("console newgroup Admin", "console newgroup staff");
		assertNotNull(staff);
		assertSame(staff, HANDLER.getGroup("staff"));
		assertNull(HANDLER.getGroup("Admin"));
	}

	@Test
	public void grantperm() {
		// Sending as Amy puts her in the player list so grantperm can find her. Nobody never sent
		// a line, so the test expects that grant to have no effect.
		run("Amy hi", "console grantperm Amy commands", "console grantperm Nobody commands");
		PermissivePlayer amy = player("Amy");
		assertTrue(amy.hasPermission("commands"));
		// A granted node does not imply its child nodes.
		assertFalse(amy.hasPermission("commands.tp"));
		assertFalse(player("Nobody").hasPermission("commands"));
		amy.revokePermission("commands");
		assertFalse(amy.hasPermission("commands"));
	}

	@Test
	public void grantgroup() {
		run("Bob hi", "console newgroup builders", "console grantgroup Bob builders", "console grantgroup Bob nope");
		HANDLER.getGroup("builders").addNode("commands");
		assertTrue(player("Bob").hasPermission("commands"));
		assertFalse(player("Bob").hasPermission("commands.fly"));
		assertEquals(1, player("Bob").groups.size());
		player("Bob").revokePermissionGroup(HANDLER.getGroup("builders"));
		assertFalse(player("Bob").hasPermission("commands"));
		// Parses "grantgroup Bob" and completes the last word "bu", so only builders matches.
		assertEquals("[builders]", server.commands.getCompletionSuggestions("grantgroup Bob bu", null).toString());
	}

	@Test
	public void gate() {
		run("Cal newgroup one", "op Op", "Op newgroup two", "console newgroup three");
		player("Cal").grantPermission("commands.newgroup");
		run("Cal newgroup four");
		assertNull(HANDLER.getGroup("one"));
		for (String id : new String[] {"two", "three", "four"}) assertNotNull(id, HANDLER.getGroup(id));
	}

	@Test(expected = IllegalArgumentException.class)
	public void invalidNode() {
		player("Eve").hasPermission("commands.Tp");
	}

	@Test
	public void opped() {
		MinecraftServer host = new MinecraftServer();
		ServerPlayerEntity player = new ServerPlayerEntity(host, "p");
		assertFalse(isOpped(player));
		host.owner = "p";
		assertTrue(isOpped(player));
		host.owner = null;
		host.commandsAllowedForAll = true;
		assertTrue(isOpped(player));
		host.dedicated = true;
		assertFalse(isOpped(player));
	}

}
