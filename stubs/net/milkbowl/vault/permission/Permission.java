/* Stand-in of Vault's permission API for building and trying HauntedCraft here (see README); not Vault. */
package net.milkbowl.vault.permission;

import org.bukkit.command.CommandSender;

public abstract class Permission {
    public abstract String getName();

    public abstract boolean has(CommandSender sender, String permission);
}
