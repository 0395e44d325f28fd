// Stand-in for the game (Minecraft 1.21.4): a count of an item.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public final class ItemStack {

    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);

    private final Item item;
    private int count;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item.asItem();
        this.count = count;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public boolean is(Item other) {
        return getItem() == other;
    }

    public boolean isEmpty() {
        return item == Items.AIR || count <= 0;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public ItemStack copy() {
        return new ItemStack(item, count);
    }

    public boolean has(DataComponentType<?> type) {
        return get(type) != null;
    }

    /**
     * A stack in this stub has no components of its own and reads its item's, unlike the game,
     * where a stack can change them.
     */
    public <T> T get(DataComponentType<T> type) {
        return getItem().getComponent(type);
    }

    public Component getHoverName() {
        return Component.translatable(getItem().getDescriptionId());
    }

    /** The tooltip: the item's name, then the lines that ItemTooltipEvent's listeners add. */
    public List<Component> getTooltipLines(Player player) {
        List<Component> lines = new ArrayList<>();
        lines.add(getHoverName());
        NeoForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines));
        return lines;
    }
}
