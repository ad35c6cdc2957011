// Stand-in for Minecraft's item stack: an item and its tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, null);

    private final Item item;
    private CompoundTag tag;

    public ItemStack(Item item, CompoundTag tag) {
        this.item = item;
        this.tag = tag;
    }

    /**
     * The empty stack gives null here, where Minecraft gives air.
     */
    public Item m_41720_() {
        return item;
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public boolean m_41782_() {
        return tag != null;
    }

    public ItemStack m_41777_() {
        return new ItemStack(item, tag == null ? null : tag.copy());
    }
}
