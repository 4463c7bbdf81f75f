package com.melvanor;

import static org.junit.jupiter.api.Assertions.*;

import host.FabricHost;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Arrays;

class VoidEngineTest {
    @Test
    void modStartLogsItsMessage() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log));
        FabricHost.startMods();
        System.setErr(err);
        assertTrue(log.toString().contains("voidengine - VoidEngine 1.0.1 loaded - all optimizations active"));
    }

    @Test
    void blockEntityTickHookLeavesTheTickRunning() {
        class_1937 world = new class_1937();
        world.method_18471();
        assertEquals(1, world.ticks);
        assertTrue(Arrays.toString(class_1937.class.getDeclaredMethods()).contains("preTickBlockEntities"));
    }

    @Test
    void lightUpdatesAreCountedPerInstance() throws Exception {
        class_3568 light = new class_3568(), other = new class_3568();
        assertEquals(0, light.method_15516());
        light.method_15516();
        assertEquals(2, field(light, "ultraperf$batchCount").get(light));
        assertEquals(0, field(other, "ultraperf$batchCount").get(other));
    }

    @Test
    void chunkCacheHoldsTheLastChunkFields() throws Exception {
        class_1950 cache = new class_1950();
        assertNull(field(cache, "ultraperf$lastChunk").get(cache));
        assertEquals(Long.MIN_VALUE, field(cache, "ultraperf$lastChunkPos").get(cache));
    }

    @ParameterizedTest
    @CsvSource({"10, true, 3", "40, true, 10", "70, false, 40"})
    void pathfindingWaitsLongerForFartherTargets(double distance, boolean pathed, int waits) {
        class_1408 navigation = new class_1408(new class_1308());
        class_1297 target = new class_1297();
        target.x = distance;
        assertEquals(pathed, navigation.method_6335(target, 1));
        int refused = 0;
        while (!navigation.method_6335(new class_1297(), 1)) {
            refused++;
        }
        assertEquals(waits, refused);
    }

    @Test
    void largeRenderRequestsWaitForTheNextRequestThatPasses() {
        class_761 renderer = new class_761();
        int[] spans = {16, 16, 16, 8, 16, 16, 1};
        int[] scheduled = {0, 0, 0, 4, 5, 5, 7};
        for (int i = 0; i < spans.length; i++) {
            renderer.method_18146(0, 0, 0, spans[i], spans[i], spans[i]);
            assertEquals(scheduled[i], renderer.scheduled);
        }
    }

    @Test
    void particlesThinOutWithDistanceFromThePlayer() throws Exception {
        class_702 particles = new class_702();
        Field count = field(particles, "ultraperf$particleCount");
        assertNotNull(spawn(particles, 100));
        assertEquals(1, count.get(particles));
        class_310.method_1551().field_1724 = new class_746();
        assertNull(spawn(particles, 49));
        assertEquals(1, count.get(particles));
        assertNull(spawn(particles, 30));
        assertNull(spawn(particles, 30));
        assertNotNull(spawn(particles, 30));
        assertNotNull(spawn(particles, 20));
        count.set(particles, 2000);
        spawn(particles, 20);
        assertEquals(0, count.get(particles));
    }

    @Test
    void distantBoxesAreRejectedBeforeTheFrustumTest() {
        class_4604 frustum = new class_4604(100, 0, 0);
        assertTrue(frustum.method_23093(box(600, 1)));
        assertFalse(frustum.method_23093(box(630, 1)));
        assertTrue(frustum.method_23093(box(630, 40)));
    }

    private static class_703 spawn(class_702 particles, double distance) {
        return particles.method_3056(null, distance, 0, 0, 0, 0, 0);
    }

    private static class_238 box(double x, double depth) {
        return new class_238(x - 0.5, -0.5, -depth / 2, x + 0.5, 0.5, depth / 2);
    }

    private static Field field(Object target, String name) throws NoSuchFieldException {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
