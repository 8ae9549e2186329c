/*
 * Holds a named set of permission nodes that players can join; checks are exact string matches
 * against the set, with no wildcard or prefix handling.
 */
package shadows.perms;

import com.google.common.base.Preconditions;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class PermissionGroup {

	protected final String id;
	protected Set<String> nodes = new HashSet<>();

	/**
	 * Ids with characters outside the allowed set throw IllegalArgumentException here, so no group
	 * object exists for them.
	 */
	protected PermissionGroup(String id) {
		Preconditions.checkArgument(isValidId(id), "Permission group constructed with invalid ID: " + id);
		this.id = id;
	}

	public void addNode(String node) {
		nodes.add(node);
	}

	public void addNodes(Collection<String> nodes) {
		this.nodes.addAll(nodes);
	}

	public void removeNode(String node) {
		nodes.remove(node);
	}

	public void removeNodes(Collection<String> nodes) {
		this.nodes.removeAll(nodes);
	}

	public boolean hasPermission(String node) {
		return nodes.contains(node);
	}

	@Override
	public boolean equals(Object obj) {
		// Equality and hash use only the id, so a player's group set keeps one entry per id even
		// if distinct instances share it.
		return obj instanceof PermissionGroup && ((PermissionGroup) obj).id.equals(id);
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}

	// Group ids may only contain lowercase letters and underscores.
	private static boolean isValidId(String id) {
		return id.chars().allMatch(c -> c >= 'a' && c <= 'z' || c == '_');
	}

}
