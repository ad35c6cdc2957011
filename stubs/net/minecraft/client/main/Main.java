// Stand-in for the Minecraft client: loads the mod as Forge does, then plays the commands read from standard input.
package net.minecraft.client.main;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.Gson;
import com.tacz.guns.api.TimelessAPI;
import com.tacz.guns.api.client.animation.AnimationController;
import com.tacz.guns.api.client.animation.AnimationStateMachine;
import com.tacz.guns.api.client.animation.ObjectAnimation;
import com.tacz.guns.client.input.InspectKey;
import com.tacz.guns.client.resource.GunDisplayInstance;
import com.tacz.guns.client.resource.pojo.display.gun.AmmoCountStyle;
import com.tacz.guns.item.GunItem;
import com.tacz.guns.resource.index.CommonGunIndex;
import com.tacz.guns.resource.pojo.data.gun.Bolt;
import com.tacz.guns.resource.pojo.data.gun.GunData;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;

public class Main {
    private static final GunItem GUN = new GunItem();

    /**
     * Unlike Minecraft's entry point, which parses launch options and opens the game, this takes
     * the game folder as its only argument and plays commands read from standard input.
     */
    public static void main(String[] args) throws Exception {
        Path gameFolder = Path.of(args.length > 0 ? args[0] : "run");
        ClassLoader loader = Main.class.getClassLoader();
        TomlParser toml = new TomlParser();
        Path modsToml = Path.of(loader.getResource("META-INF/mods.toml").toURI());
        List<Config> mods = toml.parse(modsToml, FileNotFoundAction.THROW_ERROR).get("mods");
        // Only the first mod in mods.toml is loaded, where Forge loads each one listed.
        String modId = mods.get(0).get("modId");

        // Construct the @Mod class and register its client event subscribers, among the compiled classes beside mods.toml.
        Path root = modsToml.getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace('/', '.');
                Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, loader);
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) {
                    type.getDeclaredConstructor().newInstance();
                }
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                    MinecraftForge.EVENT_BUS.register(type);
                }
            }
        }
        // A missing config file parses as empty here, so every value reads as its default, where
        // Forge would create the file filled with defaults.
        ModLoadingContext.get().configs.forEach((spec, type) -> spec.setConfig(toml.parse(
                gameFolder.resolve("config/" + modId + "-" + type.name().toLowerCase() + ".toml"), FileNotFoundAction.READ_NOTHING)));
        try (Reader lang = new InputStreamReader(loader.getResourceAsStream("assets/" + modId + "/lang/en_us.json"))) {
            Component.LANGUAGE.putAll(new Gson().fromJson(lang, Map.class));
        }

        Player player = new Player();
        Minecraft.m_91087_().f_91074_ = player;
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            System.out.println("> " + line);
            String[] words = line.trim().split("\\s+");
            switch (words[0]) {
                case "gun" -> {
                    ResourceLocation gunId = new ResourceLocation(words[1]);
                    float inspectSeconds = Float.parseFloat(words[5]);
                    TimelessAPI.GUN_INDEXES.put(gunId, new CommonGunIndex(new GunData(Integer.parseInt(words[2]), Bolt.valueOf(words[3]))));
                    TimelessAPI.GUN_DISPLAYS.put(gunId, new GunDisplayInstance(AmmoCountStyle.valueOf(words[4]), new AnimationStateMachine(
                            new AnimationController(inspectSeconds > 0 ? Map.of("inspect", new ObjectAnimation(inspectSeconds)) : Map.of()))));
                }
                case "give" -> {
                    CompoundTag tag = new CompoundTag();
                    tag.put("GunId", words[1]);
                    tag.put("AmmoCount", Integer.parseInt(words[2]));
                    tag.put("GunFireMode", words[3]);
                    tag.put("BulletInBarrel", Boolean.parseBoolean(words[4]));
                    if (words.length > 5) {
                        tag.put("DummyAmmo", Integer.parseInt(words[5]));
                    }
                    player.hotbar[player.selected] = new ItemStack(GUN, tag);
                }
                case "untagged" -> player.hotbar[player.selected] = new ItemStack(GUN, null);
                case "slot" -> player.selected = Integer.parseInt(words[1]);
                case "key" -> InspectKey.INSPECT_KEY.setDown(words[1].equals("down"));
                case "tick" -> {
                    // Ticks run back to back, not at Minecraft's rate of twenty a second.
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
                        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
                    }
                }
            }
        }
    }
}
