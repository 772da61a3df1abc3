/*
 * Named integer ids for home-page templates; each constant's value equals the number in its name,
 * so a template id maps to its constant by that suffix alone.
 */
package com.allavio.android.home.config;

/**
 * 首页模版ID
 */

public class IndexTemplateConfig {

    /**
     * Values ascend in declaration order starting at 201, which keeps the gaps below easy to spot.
     */
    public static final int TEMPLATE_201 = 201;
    public static final int TEMPLATE_202 = 202;
    public static final int TEMPLATE_203 = 203;
    public static final int TEMPLATE_204 = 204;
    public static final int TEMPLATE_205 = 205;
    public static final int TEMPLATE_206 = 206;
    public static final int TEMPLATE_207 = 207;
    public static final int TEMPLATE_208 = 208;
    public static final int TEMPLATE_209 = 209;
    public static final int TEMPLATE_210 = 210;
    public static final int TEMPLATE_211 = 211;
    public static final int TEMPLATE_212 = 212;
    public static final int TEMPLATE_213 = 213;
    public static final int TEMPLATE_214 = 214;
    public static final int TEMPLATE_215 = 215;
    /**
     * No constant exists for 216.
     */
    public static final int TEMPLATE_217 = 217;
    public static final int TEMPLATE_218 = 218;
    public static final int TEMPLATE_219 = 219;
    public static final int TEMPLATE_220 = 220;
    public static final int TEMPLATE_221 = 221;
    public static final int TEMPLATE_222 = 222;
    public static final int TEMPLATE_223 = 223;
    public static final int TEMPLATE_224 = 224;
    public static final int TEMPLATE_225 = 225;
    public static final int TEMPLATE_226 = 226;
    public static final int TEMPLATE_227 = 227;
    /**
     * The sequence jumps from 227 to 235; 228 to 234 have no constant.
     */
    public static final int TEMPLATE_235 = 235;
    /**
     * 236 to 238 are skipped.
     */
    public static final int TEMPLATE_239 = 239;
    /**
     * 240 is skipped.
     */
    public static final int TEMPLATE_241 = 241;
    public static final int TEMPLATE_242 = 242;
    public static final int TEMPLATE_243 = 243;
    public static final int TEMPLATE_244 = 244;
    public static final int TEMPLATE_245 = 245;
    public static final int TEMPLATE_246 = 246;
    /**
     * 247 to 250 are skipped; from 251 the ids run without gaps up to 259.
     */
    public static final int TEMPLATE_251 = 251;
    public static final int TEMPLATE_252 = 252;
    public static final int TEMPLATE_253 = 253;
    public static final int TEMPLATE_254 = 254;
    public static final int TEMPLATE_255 = 255;
    public static final int TEMPLATE_256 = 256;
    public static final int TEMPLATE_257 = 257;
    public static final int TEMPLATE_258 = 258;
    public static final int TEMPLATE_259 = 259;
}
