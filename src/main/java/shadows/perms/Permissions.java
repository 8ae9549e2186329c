/*
 * Forge mod entry point that gates commands sent by players on nodes named after the command, and
 * adds grantperm, grantgroup and newgroup to edit the shared handler. The constructor registers
 * setup on the mod bus; setup then adds the command listener and server-start hook on the Forge
 * bus, and server start registers the three commands. Ops bypass the gate.
 */
package shadows.perms;

import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.command.CommandException;
import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.ISuggestionProvider;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.dimension.DimensionType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("permissions")
public class Permissions {

	public static final String MODID = "permissions";
	public static final Logger LOGGER = LogManager.getLogger(MODID);

	/**
	 * Shared by the command gate and the three admin commands, so a grant takes effect on the
	 * player's next command.
	 */
	public static final PermissionHandler HANDLER = new PermissionHandler();

	public Permissions() {
		FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
	}

	@SubscribeEvent
	public void setup(FMLCommonSetupEvent e) {
		MinecraftForge.EVENT_BUS.addListener(this::onCommandReceived);
		MinecraftForge.EVENT_BUS.addListener(this::starting);
	}

	@SubscribeEvent
	public void onCommandReceived(CommandEvent e) {
		CommandSource src = e.getParseResults().getContext().getSource();
		if (src.getEntity() instanceof ServerPlayerEntity) {
			// Takes the first word after any leading slash as the command name, e.g. "/tp @s"
			// gives "tp" and the node "commands.tp".
			String raw = e.getParseResults().getReader().getString();
			raw = raw.charAt(0) == '/' ? raw.substring(1) : raw;
			String cmd = raw.split(" ")[0];
			ServerPlayerEntity player = (ServerPlayerEntity) src.getEntity();
			// Only input that parsed to an executable command is gated; anything else is left for
			// the dispatcher to report.
			if (e.getParseResults().getContext().getCommand() != null) {
				// isValidNode runs first so hasPermission, which throws on invalid nodes, never
				// sees one; a namespaced name such as "minecraft:tp" contains ':' and is therefore
				// denied to anyone not opped.
				if (!isOpped(player) && (!PermissionHandler.isValidNode("commands." + cmd) || !HANDLER.hasPermission(player.getUniqueID(), "commands." + cmd))) {
					// Cancelling with an exception set stops the command and reports the missing
					// node to the sender.
					e.setException(new CommandException(new StringTextComponent("Missing required permission: command:" + cmd)));
					e.setCanceled(true);
				}
			}
		}
	}

	@SubscribeEvent
	public void starting(FMLServerStartingEvent e) {
		// Adds the node straight to the target's own set; the greedy argument takes the rest of
		// the line as the node.
		e.getCommandDispatcher().register(Commands.literal("grantperm").then(Commands.argument("target", EntityArgument.player())
			.then(Commands.argument("node", StringArgumentType.greedyString()).executes(c -> {
				ServerPlayerEntity target = EntityArgument.getPlayer(c, "target");
				HANDLER.getPermissive(target.getUniqueID()).grantPermission(c.getArgument("node", String.class));
				c.getSource().sendFeedback(new TranslationTextComponent("%s has been given the permission %s", target.getName(), c.getArgument("node", String.class)), false);
				return 0;
			}))));

		e.getCommandDispatcher().register(Commands.literal("grantgroup").then(Commands.argument("target", EntityArgument.player())
			.then(Commands.argument("group", StringArgumentType.string()).suggests((c, b) -> ISuggestionProvider.suggest(HANDLER.getGroupIds(), b)).executes(c -> {
				ServerPlayerEntity target = EntityArgument.getPlayer(c, "target");
				PermissionGroup group = HANDLER.getGroup(c.getArgument("group", String.class));
				if (group != null) {
					HANDLER.getPermissive(target.getUniqueID()).grantPermissionGroup(group);
					c.getSource().sendFeedback(new TranslationTextComponent("%s has been added to the group %s", target.getName(), group.id), false);
				} else {
					c.getSource().sendErrorMessage(new StringTextComponent("Group " + c.getArgument("group", String.class) + " does not exist."));
				}
				return 0;
			}))));

		// Creates an empty group; none of these commands add nodes to a group.
		e.getCommandDispatcher().register(Commands.literal("newgroup").then(Commands.argument("id", StringArgumentType.string()).suggests((c, b) -> ISuggestionProvider.suggest(HANDLER.getGroupIds(), b)).executes(c -> {
			String id = c.getArgument("id", String.class);
			HANDLER.registerGroup(id);
			c.getSource().sendFeedback(new TranslationTextComponent("The group %s has been created.", id), false);
			return 0;
		})));
	}

	public static boolean isOpped(ServerPlayerEntity player) {
		// Either the "commands allowed for all" flag or, for the host, the cheat setting is enough.
		if (!player.getServer().isDedicatedServer()) return player.getServer().getPlayerList().commandsAllowedForAll() || player.getServer().isServerOwner(player.getGameProfile()) && player.getServer().getWorld(DimensionType.OVERWORLD).getWorldInfo().areCommandsAllowed();
		// Dedicated servers bypass only players with an entry in the ops list.
		return player.getServer().getPlayerList().getOppedPlayers().getEntry(player.getGameProfile()) != null;
	}

}
