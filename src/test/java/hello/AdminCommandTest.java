package hello;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.junit.Before;
import org.junit.Test;

public class AdminCommandTest {

    private Command moneyadm;
    private boolean permitted = true;
    private String messages;
    private final CommandSender sender = new CommandSender() {
        public boolean hasPermission(String permission) {
            return permitted;
        }

        public void sendMessage(String message) {
            messages += message + "\n";
        }
    };

    @Before
    public void start() throws Exception {
        // Each test starts a new server, which registers a new empty economy, so balances do not
        // carry over from one test to the next.
        moneyadm = Bukkit.start("Alex", "Steve").getCommand("moneyadm");
    }

    private String type(String line) {
        messages = "";
        moneyadm.execute(sender, "moneyadm", line.split(" "));
        return messages;
    }

    private List<String> complete(String line) {
        // Limit -1 keeps a trailing empty word, so "add Alex " becomes add, Alex and an empty
        // string, and completion then applies to an empty third argument.
        return moneyadm.tabComplete(sender, "moneyadm", line.split(" ", -1));
    }

    @Test
    public void check() {
        type("add Alex 5");
        assertEquals("Alex has 5.00.\n", type("check Alex"));
    }

    @Test
    public void add() {
        assertEquals("Added 10.50 to Alex.\nCurrent balance: 10.50\n", type("ADD Alex 10.5"));
    }

    @Test
    public void remove() {
        type("add Alex 10");
        assertEquals("Removed 3.00 from Alex.\nCurrent balance: 7.00\n", type("remove Alex 3"));
    }

    @Test
    public void help() {
        String help = "Usage:\n/moneyadm check <player>\n/moneyadm add <player> <amount>\n/moneyadm remove <player> <amount>\n";
        assertEquals(help, type("check"));
        assertEquals(help, type("give Alex 5"));
    }

    @Test
    public void permission() {
        permitted = false;
        assertEquals("You may not use this command.\n", type("check Alex"));
        assertEquals(List.of(), complete("a"));
    }

    @Test
    public void tabCompletion() {
        assertEquals(List.of("add", "check", "remove"), complete(""));
        // Player names are matched regardless of case, so "sT" gives Steve and not Alex.
        assertEquals(List.of("Steve"), complete("add sT"));
        assertEquals(List.of(), complete("add Alex "));
    }

    @Test
    public void amountErrors() {
        assertEquals("Specify an amount.\n", type("add Alex"));
        assertEquals("Specify an amount.\n", type("remove Alex"));
        String invalid = "Not a positive number.\n";
        assertEquals(invalid, type("add Alex abc"));
        assertEquals(invalid, type("add Alex 0"));
        assertEquals(invalid, type("add Alex Infinity"));
        type("add Alex 5");
        assertEquals("The transaction failed.\n", type("remove Alex 6"));
    }
}
