/*
 * Holds the router settings, a module name array and a debug flag. They are built only through the
 * nested Builde, which refuses to build without at least one module.
 */
package com.allavio.devin.router;

public class Configuration {
    String[] mModules;
    boolean mDebuggable;

    public static class Builde {
        /**
         * 选择性注册模块列表
         */
        private String[] mModules;

        private boolean mDebuggable;

        public Builde registerModules(String... moduleNames) {
            this.mModules = moduleNames;
            return this;
        }

        public Builde setDebuggable(boolean debuggable) {
            this.mDebuggable = debuggable;
            return this;
        }

        public Configuration builde() {
            // Null and zero-length arrays both fail here, so calling registerModules() with no
            // arguments, which passes an empty varargs array, still throws.
            if (mModules == null || mModules.length == 0) {
                throw new RuntimeException("You must call registerModules() to initialize Router.");
            }

            Configuration config = new Configuration();
            config.mDebuggable = mDebuggable;
            // The array reference is stored as passed, not copied, so if the caller passed its own
            // array and later changes it, the change shows through in the Configuration.
            config.mModules = mModules;
            return config;
        }
    }

    private Configuration() {
        // created only through Builde
    }
}
