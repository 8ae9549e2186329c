/*
 * Per-player record keyed by UUID, holding directly granted nodes plus group memberships; a node
 * is held if granted directly or contained in any joined group.
 */
package shadows.perms;

import com.google.common.base.Preconditions;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class PermissivePlayer {

	protected final UUID id;
	/**
	 * Groups are held by reference, so nodes later added to a group reach its members at once.
	 */
	protected final Set<PermissionGroup> groups = new HashSet<>();
	protected final Set<String> nodes = new HashSet<>();

	protected PermissivePlayer(UUID id) {
		this.id = id;
	}

	public boolean hasPermission(String node) {
		// Invalid node strings throw IllegalArgumentException rather than returning false.
		Preconditions.checkArgument(PermissionHandler.isValidNode(node), "Attempted to check if a player has the invalid node: " + node);
		return nodes.contains(node) || groups.stream().anyMatch(g -> g.hasPermission(node));
	}

	public void grantPermission(String node) {
		nodes.add(node);
	}

	public void grantPermissionGroup(PermissionGroup group) {
		groups.add(group);
	}

	public void revokePermission(String node) {
		nodes.remove(node);
	}

	public void revokePermissionGroup(PermissionGroup group) {
		groups.remove(group);
	}

}
