/*
 * A record carrying one int lives value, registered under the no-ones-immortal:sync_lives
 * identifier.
 */
package dalrolin.noimmortality.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record SyncLivesPayload(int lives) implements class_8710 {
    public static final class_8710.class_9154<SyncLivesPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("no-ones-immortal", "sync_lives"));
    /**
     * Writes the value through the lives accessor with class_9135.field_49675 and rebuilds the
     * record through the constructor.
     */
    public static final class_9139<class_9129, SyncLivesPayload> CODEC =
            class_9139.method_56434(class_9135.field_49675, SyncLivesPayload::lives, SyncLivesPayload::new);

    /**
     * Every instance reports the same shared ID.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
