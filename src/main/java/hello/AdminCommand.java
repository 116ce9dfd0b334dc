/*
 * Handles an admin economy command with three actions (check, add and remove) and offers tab
 * completion for it. onCommand checks the permission and requires at least an action and a player
 * name. It resolves the name to an OfflinePlayer and calls the Vault Economy fetched from
 * AdminVaultManager. Every reply is a getMessage text with its placeholders replaced. Amounts go
 * through parseAmount, whose -1 result means the error was already sent. onTabComplete suggests
 * action names for the first argument and known player names for the second, behind the same
 * permission.
 */
package hello;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.util.StringUtil;

public class AdminCommand implements CommandExecutor, TabCompleter {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        AdminVaultManager plugin = AdminVaultManager.getInstance();
        
        // 权限检查
        if (!sender.hasPermission("moneyadm.use")) {
            sender.sendMessage(plugin.getMessage("no-permission"));
            // Returning true, here and in every other branch, stops Bukkit from also printing the
            // command's registered usage text.
            return true;
        }
        
        // 参数检查
        if (args.length < 2) {
            sendHelp(sender);
            return true;
        }
        
        // Only the action is lowercased, so "ADD" works, while the player name keeps its casing
        // for the lookup and the messages.
        String action = args[0].toLowerCase();
        String targetName = args[1];
        OfflinePlayer target = Bukkit.getOfflinePlayer(targetName);
        Economy econ = AdminVaultManager.getEconomy();
        
        switch (action) {
            case "check":
                // check needs just two arguments; any further arguments are ignored.
                double balance = econ.getBalance(target);
                sender.sendMessage(plugin.getMessage("check-success")
                    .replace("%player%", targetName)
                    .replace("%balance%", econ.format(balance)));
                break;
                
            case "add":
                if (args.length < 3) {
                    sender.sendMessage(plugin.getMessage("specify-amount"));
                    return true;
                }
                
                double addAmount = parseAmount(sender, args[2]);
                // parseAmount has already sent invalid-number, so the branch only stops here.
                if (addAmount < 0) return true;
                
                // Only transactionSuccess is checked. After a success, the balance is read again
                // from the economy rather than computed from the old value plus the amount.
                if (econ.depositPlayer(target, addAmount).transactionSuccess()) {
                    sender.sendMessage(plugin.getMessage("add-success")
                        .replace("%player%", targetName)
                        .replace("%amount%", econ.format(addAmount)));
                    
                    // 额外显示新余额
                    sender.sendMessage(plugin.getMessage("current-balance")
                        .replace("%balance%", econ.format(econ.getBalance(target))));
                } else {
                    sender.sendMessage(plugin.getMessage("transaction-failed"));
                }
                break;
                
            case "remove":
                if (args.length < 3) {
                    sender.sendMessage(plugin.getMessage("specify-amount"));
                    return true;
                }
                
                double removeAmount = parseAmount(sender, args[2]);
                if (removeAmount < 0) return true;
                
                // As with add, a failed withdrawal shows only the generic transaction-failed text,
                // not the reason the economy gave.
                if (econ.withdrawPlayer(target, removeAmount).transactionSuccess()) {
                    sender.sendMessage(plugin.getMessage("remove-success")
                        .replace("%player%", targetName)
                        .replace("%amount%", econ.format(removeAmount)));
                    
                    sender.sendMessage(plugin.getMessage("current-balance")
                        .replace("%balance%", econ.format(econ.getBalance(target))));
                } else {
                    sender.sendMessage(plugin.getMessage("transaction-failed"));
                }
                break;
                
            // Unknown actions fall back to the help text.
            default:
                sendHelp(sender);
        }
        return true;
    }
    
    /**
     * Returns the parsed amount, or -1 after telling the sender it is invalid. Zero, negative and
     * non-finite input are rejected, so callers can treat any negative result as
     * "already reported".
     */
    private double parseAmount(CommandSender sender, String input) {
        AdminVaultManager plugin = AdminVaultManager.getInstance();
        try {
            // For example, "1e3" parses to 1000.0 and is accepted. "NaN" and "Infinity" parse
            // without an exception but fail the isFinite test, and "0" or "-2.5" fail amount <= 0.
            double amount = Double.parseDouble(input);
            if (!Double.isFinite(amount) || amount <= 0) {
                sender.sendMessage(plugin.getMessage("invalid-number"));
                return -1;
            }
            return amount;
        } catch (NumberFormatException e) {
            sender.sendMessage(plugin.getMessage("invalid-number"));
            return -1;
        }
    }
    
    /**
     * Sends the same four help lines in a fixed order. It is used when fewer than two arguments
     * are given and for unknown actions.
     */
    private void sendHelp(CommandSender sender) {
        AdminVaultManager plugin = AdminVaultManager.getInstance();
        sender.sendMessage(plugin.getMessage("help-header"));
        sender.sendMessage(plugin.getMessage("help-check"));
        sender.sendMessage(plugin.getMessage("help-add"));
        sender.sendMessage(plugin.getMessage("help-remove"));
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // 权限检查
        if (!sender.hasPermission("moneyadm.use")) {
            return Collections.emptyList();
        }

        List<String> completions = new ArrayList<>();

        // 第一个参数补全
        if (args.length == 1) {
            List<String> subCommands = Arrays.asList("check", "add", "remove");
            // Only names starting with the typed text are kept, ignoring case: "a" leaves just
            // "add", while empty input keeps all three, sorted to add, check, remove.
            StringUtil.copyPartialMatches(args[0], subCommands, completions);
            Collections.sort(completions);
            return completions;
        }

        // 第二个参数补全（玩家名字）
        if (args.length == 2) {
            List<String> playerNames = new ArrayList<>();
            for (OfflinePlayer offlinePlayer : Bukkit.getOfflinePlayers()) {
                // getName can return null, so those entries are skipped rather than added as null
                // completions.
                if (offlinePlayer.getName() != null) {
                    playerNames.add(offlinePlayer.getName());
                }
            }
            // The whole offline-player list is rebuilt and filtered on every completion request.
            StringUtil.copyPartialMatches(args[1], playerNames, completions);
            Collections.sort(completions);
            return completions;
        }

        // 其他情况（比如第三个参数）不补全
        return Collections.emptyList();
    }
}
