package net.brasanex.ChamberClarity.client.event;

import com.tacz.guns.api.TimelessAPI;
import com.tacz.guns.api.client.animation.AnimationController;
import com.tacz.guns.api.client.animation.ObjectAnimation;
import com.tacz.guns.api.item.IGun;
import com.tacz.guns.client.input.InspectKey;
import com.tacz.guns.client.resource.GunDisplayInstance;
import com.tacz.guns.client.resource.pojo.display.gun.AmmoCountStyle;
import com.tacz.guns.resource.index.CommonGunIndex;
import com.tacz.guns.resource.pojo.data.gun.Bolt;
import com.tacz.guns.util.AttachmentDataUtils;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.brasanex.ChamberClarity.config.ChamberClarityClientConfigs;
import net.brasanex.ChamberClarity.config.ChamberClarityServerConfigs;

/**
 * Client-only tick handler. After the inspect key is pressed on a gun, it waits for part of the
 * inspect animation, then shows ammo and fire mode, but only if the same gun instance is still
 * held. All state is static and carries across ticks.
 */
@Mod.EventBusSubscriber(modid = "chamber_clarity", value = Dist.CLIENT)
public class InspectKeyPress {

    @SuppressWarnings("resource")
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Handle only the END phase. If both phases ran, the countdown below would drop twice per
        // tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        Player player = minecraft.f_91074_;
        // With no player nothing runs, and wasInspectKeyDownLastTick keeps its old value.
        if (player == null) {
            return;
        }

        ItemStack heldItem = player.m_21205_();
        boolean isInspectKeyDown = InspectKey.INSPECT_KEY.m_90857_();

        if (heldItem.m_41720_() instanceof IGun iGun) {
            ResourceLocation gunId = iGun.getGunId(heldItem);
            CommonGunIndex gunIndex = TimelessAPI.getCommonGunIndex(gunId).orElse(null);
            GunDisplayInstance display = TimelessAPI.getGunDisplay(heldItem).orElse(null);
            CompoundTag tag = heldItem.m_41784_();

            // Assign a unique ID to this gun instance if it doesn't already have one
            if (!tag.m_128441_(UNIQUE_ID_TAG)) {
                UUID newUUID = UUID.randomUUID();
                tag.m_128362_(UNIQUE_ID_TAG, newUUID);
                System.out.println("Assigned new UUID to gun " + gunId + ": " + newUUID);
            }

            // Detect when inspect key is first pressed (edge detection)
            if (isInspectKeyDown && !wasInspectKeyDownLastTick) {
                System.out.println("Existing UUID: " + tag.m_128342_(UNIQUE_ID_TAG));
                // The copy keeps the UUID tag so that, when the timer ends, it can be compared
                // with whatever gun is then in hand.
                lastInspectedItem = heldItem.m_41777_(); // Store the inspected item (including tag)
                
                // Only check animation if display exists
                if (display != null) {
                    try {
                        // Get animation controller
                        AnimationController controller = display.getAnimationStateMachine().getAnimationController();
                        
                        // Check if controller contains inspect prototype
                        if (controller.containPrototype("inspect")) {
                            try {
                                // Use reflection to access the private prototypes Map
                                Field prototypesField = AnimationController.class.getDeclaredField("prototypes");
                                prototypesField.setAccessible(true);
                                // This depends on the field name "prototypes". If the lookup
                                // fails, the exception is caught below and no inspection starts.
                                Map<String, ObjectAnimation> prototypes = (Map<String, ObjectAnimation>) prototypesField.get(controller);
                                
                                // Get inspect animation prototype
                                ObjectAnimation inspectAnim = prototypes.get("inspect");
                                
                                if (inspectAnim != null) {
                                    double animationDuration = inspectAnim.getMaxEndTimeS();
                                    boolean requireFullAnimation = ChamberClarityServerConfigs.REQUIRE_FULL_ANIMATION.get();
                                    
                                    if (requireFullAnimation) {
                                        int animationPercentage = ChamberClarityServerConfigs.ANIMATION_PERCENTAGE.get();
                                        // Convert seconds to ticks (20 ticks per second) and apply percentage
                                        inspectTimer = (int)(animationDuration * 20 * (animationPercentage / 100.0));
                                        isInspecting = true;
                                        System.out.println("Inspect animation started. Duration: " + inspectTimer + " ticks (" + animationPercentage + "% of animation).");
                                    } else {
                                        // For instant ammo info, we still need to process the inspection
                                        // but we'll show the ammo info immediately
                                        inspectTimer = 0;
                                        // A timer of 0 is caught by the completion check further
                                        // down in this same tick, so the info appears on the press
                                        // tick.
                                        isInspecting = true; // Keep inspection active for processing
                                        System.out.println("Instant ammo info mode - showing immediately.");
                                    }
                                }
                            } catch (Exception reflectionException) {
                                System.err.println("Error accessing inspect animation: " + reflectionException.getMessage());
                                reflectionException.printStackTrace();
                            }
                        } else {
                            System.out.println("Warning: No inspect animation found for gun " + gunId);
                        }
                    } catch (Exception e) {
                        System.err.println("Error accessing inspect animation: " + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }

            if (gunIndex != null && tag != null) {
                // A chambered round counts only on non-open-bolt guns. It adds one to both current
                // and max, so a full 30-round gun with a round chambered shows 31/31.
                boolean hasBulletInBarrel = iGun.hasBulletInBarrel(heldItem) && gunIndex.getGunData().getBolt() != Bolt.OPEN_BOLT;
                int extraAmmo = hasBulletInBarrel ? 1 : 0;
                int maxAmmo = AttachmentDataUtils.getAmmoCountWithAttachment(heldItem, gunIndex.getGunData()) + extraAmmo;
                int currentAmmoCount = iGun.getCurrentAmmoCount(heldItem) + extraAmmo;
                MutableComponent ammoCountText;
                
                // Get realistic ammo check setting
                boolean isRealisticAmmoCheck = ChamberClarityClientConfigs.REALISTIC_AMMO_CHECK.get();
                
                if (isRealisticAmmoCheck) {
                    // Realistic ammo check logic based on percentage
                    float ammoPercent = currentAmmoCount / (float)(maxAmmo == 0 ? 1 : maxAmmo);
                    if (ammoPercent == 1.f) {
                        ammoCountText = Component.m_237115_("text.chamber_clarity.full");
                    } else if (ammoPercent > 0.75f) {
                        ammoCountText = Component.m_237115_("text.chamber_clarity.almost_full");
                    } else if (ammoPercent > 0.5f) {
                        ammoCountText = Component.m_237115_("text.chamber_clarity.above_half");
                    } else if (ammoPercent > 0.25f) {
                        ammoCountText = Component.m_237115_("text.chamber_clarity.below_half");
                    } else if (ammoPercent > 0) {
                        ammoCountText = Component.m_237115_("text.chamber_clarity.almost_empty");
                    } else {
                        ammoCountText = Component.m_237115_("text.chamber_clarity.empty"); 
                    }
                } else {
                    // Ammo count style logic
                    if (!iGun.useDummyAmmo(heldItem)) {
                        if (display != null && display.getAmmoCountStyle() == AmmoCountStyle.PERCENT) {
                            // The "0%" pattern gives whole percents, e.g. 0.742 becomes "74%".
                            String ammoCount = CURRENT_AMMO_FORMAT_PERCENT.format(currentAmmoCount / (float) (maxAmmo == 0 ? 1 : maxAmmo));
                            ammoCountText = Component.m_237113_(ammoCount);
                        } else {
                            ammoCountText = Component.m_237113_("%d/%d".formatted(currentAmmoCount, maxAmmo));
                        }
                    } else {
                        // With dummy ammo, that amount is appended in parentheses after the count
                        // or percent.
                        int realAmmo = iGun.getDummyAmmoAmount(heldItem);
                        if (display != null && display.getAmmoCountStyle() == AmmoCountStyle.PERCENT) {
                            String ammoCount = CURRENT_AMMO_FORMAT_PERCENT.format(currentAmmoCount / (float) (maxAmmo == 0 ? 1 : maxAmmo));
                            ammoCountText = Component.m_237113_("%s (%d)".formatted(ammoCount, realAmmo));
                        } else {
                            ammoCountText = Component.m_237113_("%d/%d (%d)".formatted(currentAmmoCount, maxAmmo, realAmmo));
                        }
                    }
                }

                // Get current fire mode
                String currentMode =  tag.m_128461_("GunFireMode");
                MutableComponent ammoMessage = Component.m_237115_("text.chamber_clarity.ammo").m_7220_(ammoCountText);
                MutableComponent modeText = Component.m_237115_("text.chamber_clarity.mode").m_7220_(Component.m_237113_(currentMode));

                // The countdown only advances while a gun with a known index is held. Switching to
                // another item freezes it. It decrements before the completion check, so a timer
                // of N shows the info on the Nth tick, counting the press tick.
                if (isInspecting && inspectTimer > 0) {
                    inspectTimer --;
                }

                // When the timer has reached 0 and inspection is in progress
                if (inspectTimer == 0 && isInspecting) {
                    isInspecting = false; // End inspection
                    System.out.println("Inspect animation complete.");

                    // Error handling: Ensure the current item is still the same as the last inspected one
                    if (heldItem.m_41720_() instanceof IGun) {
                        // Both stacks must carry a tag before their UUIDs can be compared.
                        // Otherwise nothing is shown.
                        if (player.m_21205_().m_41782_() && lastInspectedItem.m_41782_()) {
                            // Get the UUIDs of the lastInspectedItem and the current item by comparing the unique tag
                            UUID lastInspectedUUID = lastInspectedItem.m_41783_().m_128342_(UNIQUE_ID_TAG);
                            UUID currentItemUUID = player.m_21205_().m_41783_().m_128342_(UNIQUE_ID_TAG);

                            // If the UUIDs match, it means it's the same gun instance
                            if (lastInspectedUUID.equals(currentItemUUID)) {
                                System.out.println("Same gun.");
                                player.m_5661_(
                                    ammoMessage.m_7220_(Component.m_237113_(", ")).m_7220_(modeText), true
                                );
                            } else {
                                System.out.println("Different gun."); // Debug: Gun different
                            }
                        } else {
                            // One of the items has no tag, so nothing is shown
                            System.out.println("One of the guns has no UUID."); // Debug: No tag
                        }
                    } else {
                        System.out.println("Different Item."); // Debug: Different item
                    }
                }
            }
        }
                
        // This updates on every tick with a player, whether or not a gun is held, so the edge
        // detection above sees the true previous key state.
        wasInspectKeyDownLastTick = isInspectKeyDown;
    }

    
    // Variable to hold the timer for inspection display
    private static int inspectTimer = 0;
    /**
     * True from the key press until the completion check fires. inspectTimer holds the remaining
     * ticks.
     */
    private static boolean isInspecting = false;

    // To store the last inspected item, so we can check if it's the same after the timer
    private static ItemStack lastInspectedItem = ItemStack.f_41583_;

    // Tag key of the unique ID for each gun instance, to track them even if their nbt data or slot changes
    private static final String UNIQUE_ID_TAG = "GunUUID";

    /**
     * Formats a 0–1 ratio as a whole percent, e.g. 0.5 becomes "50%".
     */
    private static final DecimalFormat CURRENT_AMMO_FORMAT_PERCENT = new DecimalFormat("0%");

    /**
     * Inspect key state from the previous tick, used for edge detection.
     */
    private static boolean wasInspectKeyDownLastTick = false;

}
