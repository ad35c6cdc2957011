// Stand-in for Minecraft's player: a hotbar, its selected slot, and the action bar on standard output.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class Player {
    public final ItemStack[] hotbar = new ItemStack[9];
    public int selected;

    public Player() {
        Arrays.fill(hotbar, ItemStack.f_41583_);
    }

    public ItemStack m_21205_() {
        return hotbar[selected];
    }

    public void m_5661_(Component message, boolean actionBar) {
        System.out.println((actionBar ? "[action bar] " : "") + message.getString());
    }
}
