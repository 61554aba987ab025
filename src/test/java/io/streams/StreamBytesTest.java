/*
 * Round-trips seeded random arrays of 0, 100 and 100,003 bytes through readAllBytes and checks
 * that every byte comes back in order.
 */
package io.streams;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Random;

import org.junit.Test;

public class StreamBytesTest {
    private static void roundTrip(int length) throws IOException {
        byte[] bytes = new byte[length];
        // Seeding with the length gives the same bytes on every run.
        new Random(length).nextBytes(bytes);
        assertArrayEquals(bytes, StreamBytes.readAllBytes(new ByteArrayInputStream(bytes)));
    }

    @Test
    public void readsEveryByteOfEmptySmallAndManyChunkInputs() throws IOException {
        roundTrip(0);
        roundTrip(100);
        roundTrip(100_003); // chunks of 128, 512, 2048, 8192 and more
    }
}
