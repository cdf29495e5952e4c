// Stand-in host: the console of README.md. It plays the server and the current player's client.
package host;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public final class Console {
    /** The player whose lines the console runs and whose client it shows. */
    public static ServerPlayer current;

    private final MinecraftServer server = new MinecraftServer(new File("run"));
    private final ServerLevel level = server.overworld();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final List<LayeredDraw.Layer> layers = new ArrayList<>();
    private final List<KeyMapping> keys = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        Console console = new Console();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.equals("quit"); ) {
            try {
                console.run(line.trim().split(" +"), line.trim());
            } catch (Exception e) {
                System.out.println("Error: " + e);
            }
        }
        console.level.getDataStorage().save();
    }

    /** Loads the mod as NeoForge does; then Dev, an operator, joins. */
    private Console() throws Exception {
        Items.class.getField("BOW").get(null); // registers the vanilla items
        Class<?> mod = Class.forName("com.example.roguelite.RogueliteMod");
        IEventBus modBus = BusBuilder.builder().build();
        mod.getConstructor(IEventBus.class).newInstance(modBus);
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new RegisterGuiLayersEvent(layers));
        modBus.post(new RegisterKeyMappingsEvent(keys));
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        System.out.println("Loaded mod " + mod.getAnnotation(net.neoforged.fml.common.Mod.class).value());
        run(new String[] {"as", "Dev"}, "");
    }

    private void run(String[] words, String line) throws Exception {
        Minecraft client = Minecraft.CLIENTS.get(current == null ? null : current.getUUID());
        int x = number(words, 1);
        int y = number(words, 2);
        switch (words[0]) {
            case "as" -> {
                current = server.getPlayerList().getPlayerByName(words[1]);
                if (current == null) {
                    current = new ServerPlayer(level, words[1], words[1].equals("Dev") ? 4 : 0);
                    server.getPlayerList().getPlayers().add(current);
                    Minecraft.CLIENTS.put(current.getUUID(), new Minecraft());
                    System.out.println(words[1] + " joined the game");
                }
            }
            case "console" -> command(new CommandSourceStack(null, "Server", level, 4), line.substring(8).trim());
            case "give" -> current.getInventory().add(new ItemStack(Objects.requireNonNull(Item.BY_ID.get(words[1])), y));
            case "inv" -> {
                StringJoiner items = new StringJoiner(", ");
                for (int i = 0; i < current.getInventory().getContainerSize(); i++) {
                    if (!current.getInventory().getItem(i).isEmpty()) items.add(current.getInventory().getItem(i).toString());
                }
                current.sendSystemMessage(Component.literal(current.getHealth() + " HP: " + items));
            }
            case "kill" -> level.entities.forEach(net.minecraft.world.entity.Entity::kill);
            case "tick" -> {
                for (int i = 0; i < x; i++) {
                    NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(level));
                    level.entities.removeIf(entity -> !entity.isAlive());
                    NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
                    deliver();
                }
            }
            case "screen" -> client.screen.render(new GuiGraphics(), x, y, 0);
            case "click" -> client.screen.mouseClicked(x, y, 0);
            case "key" -> {
                if (client.screen != null) {
                    client.screen.keyPressed(x, 0, 0);
                } else {
                    keys.forEach(key -> key.press(x));
                    NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
                }
            }
            case "tab" -> {
                com.mojang.blaze3d.platform.InputConstants.HELD.add(258);
                layers.forEach(layer -> layer.render(new GuiGraphics(), runsNormally -> 0));
                com.mojang.blaze3d.platform.InputConstants.HELD.clear();
            }
            default -> command(current.createCommandSourceStack(), line);
        }
        deliver();
    }

    /** The word as a number, or -1 when there is none. */
    private static int number(String[] words, int index) {
        return words.length > index && words[index].matches("\\d+") ? Integer.parseInt(words[index]) : -1;
    }

    private void command(CommandSourceStack source, String command) {
        try {
            if (!command.startsWith("/")) throw new CommandSyntaxException("Not a console line: " + command);
            dispatcher.execute(command.substring(1), source);
        } catch (CommandSyntaxException e) {
            source.sendFailure(Component.literal(e.getMessage()));
        }
    }

    /** Hands the current client the payloads the server sent it. */
    private void deliver() {
        for (Runnable payload; (payload = Minecraft.getInstance().inbox.poll()) != null; ) payload.run();
    }
}
