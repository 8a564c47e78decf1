/* Stand-in server for trying HauntedCraft here (see README): a command sender, not Minecraft's. */
package standin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.command.CommandSender;

/** A sender that keeps what it was told; an operator has every permission. */
public class Sender implements CommandSender {
    public final List<String> messages = new ArrayList<String>();
    public final Set<String> permissions = new HashSet<String>();
    public boolean op;
    protected final StandInServer server;
    private final String name;

    public Sender(StandInServer server, String name, boolean op) {
        this.server = server;
        this.name = name;
        this.op = op;
    }

    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        message = StandInServer.strip(message);
        messages.add(message);
        server.print(this == server.console ? message : "[to " + name + "] " + message);
    }

    @Override
    public boolean hasPermission(String permission) {
        return op || permissions.contains(permission);
    }

    @Override
    public boolean isOp() {
        return op;
    }
}
