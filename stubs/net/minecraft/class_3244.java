package net.minecraft;

/** Stand-in for Minecraft's play network handler. */
public class class_3244 {
    public class_3222 field_14140;

    public class_3244(class_3222 player) { field_14140 = player; }

    /**
     * The reason is ignored here, where Minecraft logs it.
     */
    public void onDisconnected(class_9812 reason) {
        class_3324 playerManager = field_14140.method_5682().method_3760();
        playerManager.method_43514(class_2561.method_43469("multiplayer.player.left", field_14140.method_5476()).method_27692(class_124.field_1054), false);
        playerManager.method_14611(field_14140);
    }
}
