/*
 * Central registry mapping player UUIDs to PermissivePlayer records and group ids to
 * PermissionGroup objects, both held only in these maps; permission checks pass through to the
 * player record, which also consults its groups.
 */
package shadows.perms;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

public class PermissionHandler {

	private final Map<UUID, PermissivePlayer> PLAYERS = new HashMap<>();
	private final Map<String, PermissionGroup> GROUPS = new HashMap<>();

	protected PermissionHandler() {
	}

	/**
	 * Creates an empty record on first lookup, so callers never get null.
	 */
	public PermissivePlayer getPermissive(UUID player) {
		return PLAYERS.computeIfAbsent(player, PermissivePlayer::new);
	}

	@Nullable
	public PermissionGroup getGroup(String id) {
		return GROUPS.get(id);
	}

	public PermissionGroup registerGroup(String id) {
		// A duplicate id throws before the map is touched; an invalid id then throws from the
		// group constructor inside computeIfAbsent, so nothing is stored.
		if (GROUPS.containsKey(id)) throw new UnsupportedOperationException("Attempted to register a group with the id " + id + " but one already exists.");
		return GROUPS.computeIfAbsent(id, PermissionGroup::new);
	}

	public Set<String> getGroupIds() {
		return GROUPS.keySet();
	}

	public boolean hasPermission(UUID player, String node) {
		return getPermissive(player).hasPermission(node);
	}

	// Nodes may only contain lowercase letters and dots.
	public static boolean isValidNode(String node) {
		return node.chars().allMatch(c -> c >= 'a' && c <= 'z' || c == '.');
	}

}
