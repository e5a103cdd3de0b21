/*
 * Holds nine read-only settings, four flags, four ints and one v_2 value, copied once from the
 * nested builder a_3. Callers chain a_3's setters, each of which returns the builder, then call
 * a_3.a() to get a snapshot. The getters only return the copied fields.
 */
package com.google.android.gms.ads.nativead;

import i3.v_2;

public final class a_2 {
    private final boolean a;
    private final int b;
    private final boolean c;
    private final int d;
    private final v_2 e;
    private final boolean f;
    private final boolean g;
    private final int h;
    private final int i;

    public int a() {
        return d;
    }

    public int b() {
        return b;
    }

    public v_2 c() {
        return e;
    }

    public boolean d() {
        return c;
    }

    public boolean e() {
        return a;
    }

    public final int f() {
        return h;
    }

    public final boolean g() {
        return g;
    }

    public final boolean h() {
        return f;
    }

    public final int i() {
        return i;
    }

    /**
     * Copies through a_3's static accessors, whose letters do not match the field letters. For
     * example, builder field e, default 1, ends in d and is read by a(), while builder field i
     * lands in i. The c_2 argument is not read, and a_3.a() passes null.
     */
    a_2(a_3 builder, c_2 marker) {
        a = a_3.o(builder);
        b = a_3.k(builder);
        c = a_3.n(builder);
        d = a_3.i(builder);
        e = a_3.l(builder);
        f = a_3.p(builder);
        g = a_3.m(builder);
        h = a_3.j(builder);
        i = a_3.r(builder);
    }

    /**
     * Defaults apply to anything not set: flags false, b and h zero, e and i one, and d null until
     * h(v_2) is called.
     */
    public static final class a_3 {
        private v_2 d;
        private boolean a = false;
        private int b = 0;
        private boolean c = false;
        private int e = 1;
        private boolean f = false;
        private boolean g = false;
        private int h = 0;
        private int i = 1;

        static int i(a_3 builder) {
            return builder.e;
        }

        static int j(a_3 builder) {
            return builder.h;
        }

        static int k(a_3 builder) {
            return builder.b;
        }

        static v_2 l(a_3 builder) {
            return builder.d;
        }

        static boolean m(a_3 builder) {
            return builder.g;
        }

        static boolean n(a_3 builder) {
            return builder.c;
        }

        static boolean o(a_3 builder) {
            return builder.a;
        }

        static boolean p(a_3 builder) {
            return builder.f;
        }

        static int r(a_3 builder) {
            return builder.i;
        }

        public a_2 a() {
            return new a_2(this, null);
        }

        /**
         * Sets the int and its flag together; they are read back through f() and g() of the built
         * object.
         */
        public a_3 b(int value, boolean enabled) {
            this.g = enabled;
            this.h = value;
            return this;
        }

        public a_3 c(int value) {
            this.e = value;
            return this;
        }

        public a_3 d(int value) {
            this.b = value;
            return this;
        }

        public a_3 e(boolean enabled) {
            this.f = enabled;
            return this;
        }

        public a_3 f(boolean enabled) {
            this.c = enabled;
            return this;
        }

        public a_3 g(boolean enabled) {
            this.a = enabled;
            return this;
        }

        public a_3 h(v_2 options) {
            this.d = options;
            return this;
        }

        public final a_3 q(int value) {
            this.i = value;
            return this;
        }
    }
}
