/*
 * Holds 431 int constants and 142 int arrays that other code reads by name; there are no methods
 * and no state beyond these static fields. The ints are compile-time constants, so the compiler
 * copies their numbers into any class that reads them. The arrays are objects built once, when the
 * class is initialized, and every reader shares them. Values repeat freely, both among the ints
 * and across the arrays, so a number alone never identifies the field it came from. Nothing here
 * ties the ints to the arrays; any such link is made by the code that reads them.
 */
package ui.resources;

/**
 * Declared final, so it cannot be subclassed. Because no constructor is written, Java supplies a
 * public no-argument one, but an instance carries nothing, since every member is static. Read
 * fields through the class name: for example, ResourceIds.RES_ID_2 yields 16.
 */
public final class ResourceIds {
    //<editor-fold defaultstate="collapsed" desc="public final static int RES_ID_ references">
    public final static int RES_ID_1 = 0x0000000e;

    /**
     * 0x10 is 16, the same number held by RES_ID_16 below. Code that maps a number back to a name
     * cannot tell these two apart. Using both as case labels in one switch fails to compile,
     * because the labels are duplicates. This field also opens a chain that climbs by one:
     * RES_ID_10 is 17, RES_ID_17 is 18, and so on up to 41 at RES_ID_215.
     */
    public final static int RES_ID_2 = 0x00000010;

    /**
     * Zero, a value shared by many fields here, including RES_ID_22, RES_ID_23, RES_ID_24 and
     * RES_ID_27. A caller that receives 0 cannot learn from the number which of these names
     * produced it.
     */
    public final static int RES_ID_3 = 0x00000000;

    /**
     * Holds 3, the same as RES_ID_6 two fields later. Because both are constant variables, each
     * caller has 3 written into its own compiled code. Changing this line alters existing callers
     * only after they are recompiled.
     */
    public final static int RES_ID_4 = 0x00000003;

    public final static int RES_ID_5 = 0x00000007;

    public final static int RES_ID_6 = 0x00000003;

    public final static int RES_ID_7 = 0x00000004;

    /**
     * 0x38 is 56 in decimal. Read every value here as hexadecimal: typing 38 in place of 0x38
     * would give a different number. The fields after it that hold values above 55 rise by one
     * each: RES_ID_15 is 57, RES_ID_20 is 58 and RES_ID_26 is 59.
     */
    public final static int RES_ID_8 = 0x00000038;

    /**
     * 0x0f is 15, a value that RES_ID_102 and RES_ID_146 hold as well. A lookup keyed on the
     * number would merge all three.
     */
    public final static int RES_ID_9 = 0x0000000f;

    /**
     * 0x11 is 17, one above RES_ID_2. It is the second step of the chain of values that climbs by
     * one through RES_ID_17, RES_ID_21, RES_ID_28 and beyond.
     */
    public final static int RES_ID_10 = 0x00000011;

    /**
     * Holds 1, as RES_ID_29, RES_ID_30 and RES_ID_31 do. Four names sharing one value means that
     * renumbering any of them by editing this line leaves the others untouched.
     */
    public final static int RES_ID_11 = 0x00000001;

    public final static int RES_ID_12 = 0x00000008;

    public final static int RES_ID_13 = 0x00000004;

    public final static int RES_ID_14 = 0x00000005;

    /**
     * 0x39 is 57, which follows RES_ID_8's 56 by one step of the high-valued run.
     */
    public final static int RES_ID_15 = 0x00000039;

    public final static int RES_ID_16 = 0x00000010;

    public final static int RES_ID_17 = 0x00000012;

    public final static int RES_ID_18 = 0x00000009;

    public final static int RES_ID_19 = 0x00000006;

    /**
     * 0x3a is 58. Changing it to a value already in use, such as 56, would compile without
     * complaint, because nothing in the class keeps values distinct.
     */
    public final static int RES_ID_20 = 0x0000003a;

    public final static int RES_ID_21 = 0x00000013;

    public final static int RES_ID_22 = 0x00000000;

    public final static int RES_ID_23 = 0x00000000;

    /**
     * A third consecutive zero, after RES_ID_22 and RES_ID_23. Repeated values are ordinary in
     * this class, not a sign of a typing slip that must be undone.
     */
    public final static int RES_ID_24 = 0x00000000;

    public final static int RES_ID_25 = 0x00000007;

    /**
     * 0x3b is 59, the last of the unbroken run 56, 57, 58, 59 that started at RES_ID_8.
     */
    public final static int RES_ID_26 = 0x0000003b;

    public final static int RES_ID_27 = 0x00000000;

    /**
     * 0x14 is 20. It continues the chain from RES_ID_21's 19 and leads on to RES_ID_36's 21.
     */
    public final static int RES_ID_28 = 0x00000014;

    public final static int RES_ID_29 = 0x00000001;

    public final static int RES_ID_30 = 0x00000001;

    public final static int RES_ID_31 = 0x00000001;

    public final static int RES_ID_32 = 0x00000000;

    public final static int RES_ID_33 = 0x00000008;

    /**
     * 0x3e is 62. The step up from RES_ID_26's 59 skips 60 and 61, so the high-valued run is not
     * contiguous.
     */
    public final static int RES_ID_34 = 0x0000003e;

    public final static int RES_ID_35 = 0x00000001;

    public final static int RES_ID_36 = 0x00000015;

    public final static int RES_ID_37 = 0x00000002;

    public final static int RES_ID_38 = 0x00000002;

    public final static int RES_ID_39 = 0x00000000;

    public final static int RES_ID_40 = 0x00000002;

    public final static int RES_ID_41 = 0x00000001;

    public final static int RES_ID_42 = 0x00000009;

    /**
     * 0x3f is 63. The run then continues one by one: RES_ID_54 is 64, RES_ID_63 is 65, RES_ID_73
     * is 66, and so on.
     */
    public final static int RES_ID_43 = 0x0000003f;

    public final static int RES_ID_44 = 0x00000000;

    public final static int RES_ID_45 = 0x00000002;

    public final static int RES_ID_46 = 0x00000016;

    public final static int RES_ID_47 = 0x00000003;

    public final static int RES_ID_48 = 0x00000003;

    public final static int RES_ID_49 = 0x00000001;

    public final static int RES_ID_50 = 0x00000003;

    public final static int RES_ID_51 = 0x00000000;

    public final static int RES_ID_52 = 0x00000002;

    /**
     * 0x0a is 10 in decimal. The same value is held by RES_ID_117, RES_ID_120 and several later
     * fields.
     */
    public final static int RES_ID_53 = 0x0000000a;

    /**
     * 0x40 is 64. It shows the hexadecimal carry from 0x3f to 0x40, which in decimal is simply 63
     * to 64.
     */
    public final static int RES_ID_54 = 0x00000040;

    public final static int RES_ID_55 = 0x00000001;

    public final static int RES_ID_56 = 0x00000017;

    public final static int RES_ID_57 = 0x00000004;

    public final static int RES_ID_58 = 0x00000004;

    public final static int RES_ID_59 = 0x00000002;

    public final static int RES_ID_60 = 0x00000004;

    public final static int RES_ID_61 = 0x00000003;

    public final static int RES_ID_62 = 0x0000000b;

    public final static int RES_ID_63 = 0x00000041;

    public final static int RES_ID_64 = 0x00000002;

    public final static int RES_ID_65 = 0x00000000;

    /**
     * 0x18 is 24, the step after RES_ID_56's 23 in the chain that began with 16 at RES_ID_2.
     */
    public final static int RES_ID_66 = 0x00000018;

    public final static int RES_ID_67 = 0x00000005;

    public final static int RES_ID_68 = 0x00000005;

    public final static int RES_ID_69 = 0x00000003;

    public final static int RES_ID_70 = 0x00000005;

    public final static int RES_ID_71 = 0x00000004;

    public final static int RES_ID_72 = 0x0000000c;

    public final static int RES_ID_73 = 0x00000042;

    public final static int RES_ID_74 = 0x00000003;

    public final static int RES_ID_75 = 0x00000001;

    public final static int RES_ID_76 = 0x00000019;

    public final static int RES_ID_77 = 0x00000006;

    public final static int RES_ID_78 = 0x00000004;

    public final static int RES_ID_79 = 0x00000006;

    public final static int RES_ID_80 = 0x00000005;

    public final static int RES_ID_81 = 0x0000000d;

    public final static int RES_ID_82 = 0x00000043;

    public final static int RES_ID_83 = 0x00000004;

    public final static int RES_ID_84 = 0x00000002;

    /**
     * 0x1a is 26. Hexadecimal digits a to f stand for 10 to 15, so 0x1a is 16 + 10.
     */
    public final static int RES_ID_85 = 0x0000001a;

    public final static int RES_ID_86 = 0x00000007;

    public final static int RES_ID_87 = 0x00000000;

    public final static int RES_ID_88 = 0x00000006;

    public final static int RES_ID_89 = 0x00000007;

    public final static int RES_ID_90 = 0x00000006;

    public final static int RES_ID_91 = 0x0000000e;

    public final static int RES_ID_92 = 0x00000044;

    public final static int RES_ID_93 = 0x00000005;

    public final static int RES_ID_94 = 0x00000003;

    public final static int RES_ID_95 = 0x0000001b;

    public final static int RES_ID_96 = 0x00000008;

    public final static int RES_ID_97 = 0x00000001;

    public final static int RES_ID_98 = 0x00000007;

    public final static int RES_ID_99 = 0x00000008;

    public final static int RES_ID_100 = 0x00000000;

    public final static int RES_ID_101 = 0x00000007;

    public final static int RES_ID_102 = 0x0000000f;

    /**
     * 0x45 is 69, the value just below RES_ID_113's 70.
     */
    public final static int RES_ID_103 = 0x00000045;

    public final static int RES_ID_104 = 0x00000006;

    public final static int RES_ID_105 = 0x00000004;

    public final static int RES_ID_106 = 0x0000001c;

    public final static int RES_ID_107 = 0x00000009;

    public final static int RES_ID_108 = 0x00000002;

    public final static int RES_ID_109 = 0x00000008;

    public final static int RES_ID_110 = 0x00000009;

    public final static int RES_ID_111 = 0x00000008;

    public final static int RES_ID_112 = 0x00000010;

    public final static int RES_ID_113 = 0x00000046;

    public final static int RES_ID_114 = 0x00000007;

    public final static int RES_ID_115 = 0x00000005;

    public final static int RES_ID_116 = 0x0000001d;

    public final static int RES_ID_117 = 0x0000000a;

    public final static int RES_ID_118 = 0x00000003;

    public final static int RES_ID_119 = 0x00000009;

    public final static int RES_ID_120 = 0x0000000a;

    public final static int RES_ID_121 = 0x00000000;

    public final static int RES_ID_122 = 0x00000009;

    public final static int RES_ID_123 = 0x00000011;

    /**
     * 0x47 is 71, the largest value held by any RES_ID field in this class. Every other int
     * constant here lies between 0 and 71.
     */
    public final static int RES_ID_124 = 0x00000047;

    public final static int RES_ID_125 = 0x00000008;

    public final static int RES_ID_126 = 0x00000006;

    public final static int RES_ID_127 = 0x0000001e;

    public final static int RES_ID_128 = 0x0000000b;

    public final static int RES_ID_129 = 0x00000004;

    public final static int RES_ID_130 = 0x0000000a;

    public final static int RES_ID_131 = 0x0000000b;

    public final static int RES_ID_132 = 0x0000000a;

    public final static int RES_ID_133 = 0x00000012;

    public final static int RES_ID_134 = 0x00000009;

    public final static int RES_ID_135 = 0x00000007;

    /**
     * 0x1f is 31, one above RES_ID_127's 30. The chain continues with 32 at RES_ID_145.
     */
    public final static int RES_ID_136 = 0x0000001f;

    public final static int RES_ID_137 = 0x0000000c;

    public final static int RES_ID_138 = 0x00000005;

    public final static int RES_ID_139 = 0x0000000c;

    public final static int RES_ID_140 = 0x0000000b;

    public final static int RES_ID_141 = 0x00000013;

    public final static int RES_ID_142 = 0x00000000;

    public final static int RES_ID_143 = 0x0000000a;

    public final static int RES_ID_144 = 0x00000008;

    /**
     * 0x20 is 32. When a number is written in hexadecimal, a carry into the second digit counts
     * sixteen, not ten.
     */
    public final static int RES_ID_145 = 0x00000020;

    public final static int RES_ID_146 = 0x0000000f;

    public final static int RES_ID_147 = 0x00000006;

    public final static int RES_ID_148 = 0x0000000d;

    public final static int RES_ID_149 = 0x0000000c;

    public final static int RES_ID_150 = 0x00000014;

    public final static int RES_ID_151 = 0x00000001;

    public final static int RES_ID_152 = 0x0000000b;

    public final static int RES_ID_153 = 0x00000009;

    public final static int RES_ID_154 = 0x00000021;

    public final static int RES_ID_155 = 0x00000010;

    public final static int RES_ID_156 = 0x00000007;

    public final static int RES_ID_157 = 0x00000000;

    public final static int RES_ID_158 = 0x0000000d;

    public final static int RES_ID_159 = 0x00000015;

    public final static int RES_ID_160 = 0x00000002;

    public final static int RES_ID_161 = 0x0000000c;

    public final static int RES_ID_162 = 0x0000000a;

    public final static int RES_ID_163 = 0x00000022;

    public final static int RES_ID_164 = 0x00000008;

    public final static int RES_ID_165 = 0x00000000;

    public final static int RES_ID_166 = 0x00000001;

    public final static int RES_ID_167 = 0x0000000e;

    public final static int RES_ID_168 = 0x00000016;

    public final static int RES_ID_169 = 0x0000000d;

    public final static int RES_ID_170 = 0x0000000b;

    public final static int RES_ID_171 = 0x00000023;

    public final static int RES_ID_172 = 0x00000000;

    public final static int RES_ID_173 = 0x00000009;

    public final static int RES_ID_174 = 0x00000001;

    public final static int RES_ID_175 = 0x00000000;

    public final static int RES_ID_176 = 0x00000002;

    public final static int RES_ID_177 = 0x0000000f;

    public final static int RES_ID_178 = 0x00000017;

    public final static int RES_ID_179 = 0x0000000e;

    public final static int RES_ID_180 = 0x0000000c;

    public final static int RES_ID_181 = 0x00000024;

    public final static int RES_ID_182 = 0x0000000a;

    public final static int RES_ID_183 = 0x00000001;

    public final static int RES_ID_184 = 0x00000003;

    public final static int RES_ID_185 = 0x00000010;

    public final static int RES_ID_186 = 0x00000018;

    public final static int RES_ID_187 = 0x0000000f;

    public final static int RES_ID_188 = 0x0000000d;

    /**
     * 0x25 is 37, one step before RES_ID_198. That field holds 39, so within this chain no field
     * takes 38.
     */
    public final static int RES_ID_189 = 0x00000025;

    public final static int RES_ID_190 = 0x0000000b;

    public final static int RES_ID_191 = 0x00000000;

    public final static int RES_ID_192 = 0x00000002;

    public final static int RES_ID_193 = 0x00000004;

    public final static int RES_ID_194 = 0x00000011;

    public final static int RES_ID_195 = 0x00000019;

    public final static int RES_ID_196 = 0x00000010;

    public final static int RES_ID_197 = 0x0000000e;

    /**
     * 0x27 is 39. It is two above RES_ID_189's 37, the only gap in the chain that climbs from 16
     * at RES_ID_2 to 41 at RES_ID_215.
     */
    public final static int RES_ID_198 = 0x00000027;

    public final static int RES_ID_199 = 0x0000000c;

    public final static int RES_ID_200 = 0x00000001;

    public final static int RES_ID_201 = 0x00000003;

    public final static int RES_ID_202 = 0x00000005;

    public final static int RES_ID_203 = 0x00000012;

    public final static int RES_ID_204 = 0x0000001a;

    public final static int RES_ID_205 = 0x00000011;

    public final static int RES_ID_206 = 0x0000000f;

    public final static int RES_ID_207 = 0x00000028;

    public final static int RES_ID_208 = 0x0000000d;

    public final static int RES_ID_209 = 0x00000004;

    public final static int RES_ID_210 = 0x00000006;

    public final static int RES_ID_211 = 0x00000013;

    public final static int RES_ID_212 = 0x0000001b;

    public final static int RES_ID_213 = 0x00000012;

    public final static int RES_ID_214 = 0x00000010;

    /**
     * 0x29 is 41, the top of the chain that started with 16 at RES_ID_2. Later fields restart
     * similar climbs from lower values.
     */
    public final static int RES_ID_215 = 0x00000029;

    public final static int RES_ID_216 = 0x00000000;

    public final static int RES_ID_217 = 0x0000000e;

    public final static int RES_ID_218 = 0x00000005;

    public final static int RES_ID_219 = 0x00000007;

    public final static int RES_ID_220 = 0x00000014;

    public final static int RES_ID_221 = 0x0000001c;

    public final static int RES_ID_222 = 0x00000013;

    public final static int RES_ID_223 = 0x00000011;

    public final static int RES_ID_224 = 0x00000001;

    public final static int RES_ID_225 = 0x0000000f;

    public final static int RES_ID_226 = 0x00000000;

    public final static int RES_ID_227 = 0x00000006;

    public final static int RES_ID_228 = 0x00000008;

    public final static int RES_ID_229 = 0x00000015;

    public final static int RES_ID_230 = 0x0000001d;

    public final static int RES_ID_231 = 0x00000014;

    public final static int RES_ID_232 = 0x00000012;

    public final static int RES_ID_233 = 0x00000002;

    public final static int RES_ID_234 = 0x00000010;

    public final static int RES_ID_235 = 0x00000001;

    public final static int RES_ID_236 = 0x00000007;

    public final static int RES_ID_237 = 0x00000009;

    public final static int RES_ID_238 = 0x00000016;

    /**
     * 0x1e is 30. It starts a second chain that rises by one without a gap to 55 at RES_ID_431: 31
     * at RES_ID_247, 32 at RES_ID_253, and so on.
     */
    public final static int RES_ID_239 = 0x0000001e;

    public final static int RES_ID_240 = 0x00000015;

    public final static int RES_ID_241 = 0x00000013;

    public final static int RES_ID_242 = 0x00000000;

    public final static int RES_ID_243 = 0x00000013;

    public final static int RES_ID_244 = 0x00000002;

    public final static int RES_ID_245 = 0x00000008;

    public final static int RES_ID_246 = 0x00000017;

    public final static int RES_ID_247 = 0x0000001f;

    public final static int RES_ID_248 = 0x00000014;

    public final static int RES_ID_249 = 0x00000001;

    public final static int RES_ID_250 = 0x00000014;

    public final static int RES_ID_251 = 0x00000009;

    public final static int RES_ID_252 = 0x00000018;

    public final static int RES_ID_253 = 0x00000020;

    public final static int RES_ID_254 = 0x00000001;

    public final static int RES_ID_255 = 0x00000015;

    public final static int RES_ID_256 = 0x00000002;

    public final static int RES_ID_257 = 0x00000015;

    public final static int RES_ID_258 = 0x00000000;

    public final static int RES_ID_259 = 0x0000000a;

    public final static int RES_ID_260 = 0x00000002;

    public final static int RES_ID_261 = 0x00000019;

    public final static int RES_ID_262 = 0x00000021;

    public final static int RES_ID_263 = 0x00000002;

    public final static int RES_ID_264 = 0x00000017;

    public final static int RES_ID_265 = 0x00000001;

    public final static int RES_ID_266 = 0x0000000b;

    public final static int RES_ID_267 = 0x00000003;

    public final static int RES_ID_268 = 0x0000001a;

    public final static int RES_ID_269 = 0x00000022;

    public final static int RES_ID_270 = 0x00000003;

    public final static int RES_ID_271 = 0x00000000;

    public final static int RES_ID_272 = 0x00000000;

    public final static int RES_ID_273 = 0x00000002;

    public final static int RES_ID_274 = 0x0000000c;

    public final static int RES_ID_275 = 0x00000004;

    public final static int RES_ID_276 = 0x00000023;

    public final static int RES_ID_277 = 0x00000004;

    public final static int RES_ID_278 = 0x00000001;

    public final static int RES_ID_279 = 0x00000001;

    public final static int RES_ID_280 = 0x0000000d;

    public final static int RES_ID_281 = 0x00000005;

    public final static int RES_ID_282 = 0x00000000;

    public final static int RES_ID_283 = 0x00000024;

    public final static int RES_ID_284 = 0x00000005;

    public final static int RES_ID_285 = 0x00000003;

    public final static int RES_ID_286 = 0x00000002;

    public final static int RES_ID_287 = 0x0000000e;

    public final static int RES_ID_288 = 0x00000006;

    public final static int RES_ID_289 = 0x00000001;

    public final static int RES_ID_290 = 0x00000025;

    public final static int RES_ID_291 = 0x00000006;

    public final static int RES_ID_292 = 0x00000000;

    public final static int RES_ID_293 = 0x00000004;

    public final static int RES_ID_294 = 0x00000003;

    public final static int RES_ID_295 = 0x00000000;

    public final static int RES_ID_296 = 0x0000000f;

    public final static int RES_ID_297 = 0x00000002;

    /**
     * 0x26 is 38. In this second chain it fills the step that the first chain skipped between
     * RES_ID_189 and RES_ID_198.
     */
    public final static int RES_ID_298 = 0x00000026;

    public final static int RES_ID_299 = 0x00000007;

    public final static int RES_ID_300 = 0x00000001;

    public final static int RES_ID_301 = 0x00000005;

    public final static int RES_ID_302 = 0x00000001;

    public final static int RES_ID_303 = 0x00000010;

    public final static int RES_ID_304 = 0x00000003;

    public final static int RES_ID_305 = 0x00000027;

    public final static int RES_ID_306 = 0x00000008;

    public final static int RES_ID_307 = 0x00000000;

    public final static int RES_ID_308 = 0x00000002;

    public final static int RES_ID_309 = 0x00000001;

    public final static int RES_ID_310 = 0x00000002;

    public final static int RES_ID_311 = 0x00000011;

    public final static int RES_ID_312 = 0x00000004;

    public final static int RES_ID_313 = 0x00000028;

    public final static int RES_ID_314 = 0x00000000;

    public final static int RES_ID_315 = 0x00000001;

    public final static int RES_ID_316 = 0x00000002;

    public final static int RES_ID_317 = 0x00000003;

    public final static int RES_ID_318 = 0x00000012;

    public final static int RES_ID_319 = 0x00000000;

    public final static int RES_ID_320 = 0x00000005;

    public final static int RES_ID_321 = 0x00000029;

    public final static int RES_ID_322 = 0x00000001;

    public final static int RES_ID_323 = 0x00000000;

    public final static int RES_ID_324 = 0x00000002;

    public final static int RES_ID_325 = 0x00000003;

    public final static int RES_ID_326 = 0x00000004;

    public final static int RES_ID_327 = 0x00000013;

    public final static int RES_ID_328 = 0x00000001;

    public final static int RES_ID_329 = 0x00000006;

    /**
     * 0x2a is 42. This second chain passes above the first chain's top value of 41 and keeps
     * rising.
     */
    public final static int RES_ID_330 = 0x0000002a;

    public final static int RES_ID_331 = 0x00000002;

    public final static int RES_ID_332 = 0x00000001;

    public final static int RES_ID_333 = 0x00000003;

    public final static int RES_ID_334 = 0x00000004;

    public final static int RES_ID_335 = 0x00000014;

    public final static int RES_ID_336 = 0x00000002;

    public final static int RES_ID_337 = 0x00000007;

    public final static int RES_ID_338 = 0x0000002b;

    public final static int RES_ID_339 = 0x00000003;

    public final static int RES_ID_340 = 0x00000002;

    public final static int RES_ID_341 = 0x00000004;

    public final static int RES_ID_342 = 0x00000006;

    public final static int RES_ID_343 = 0x00000015;

    public final static int RES_ID_344 = 0x00000003;

    public final static int RES_ID_345 = 0x00000008;

    public final static int RES_ID_346 = 0x0000002c;

    public final static int RES_ID_347 = 0x00000004;

    public final static int RES_ID_348 = 0x00000003;

    public final static int RES_ID_349 = 0x00000005;

    public final static int RES_ID_350 = 0x00000007;

    public final static int RES_ID_351 = 0x00000016;

    public final static int RES_ID_352 = 0x00000004;

    public final static int RES_ID_353 = 0x00000009;

    public final static int RES_ID_354 = 0x0000002d;

    public final static int RES_ID_355 = 0x00000005;

    public final static int RES_ID_356 = 0x00000004;

    public final static int RES_ID_357 = 0x00000006;

    public final static int RES_ID_358 = 0x00000008;

    public final static int RES_ID_359 = 0x00000017;

    public final static int RES_ID_360 = 0x00000005;

    public final static int RES_ID_361 = 0x0000000a;

    public final static int RES_ID_362 = 0x0000002e;

    public final static int RES_ID_363 = 0x00000006;

    public final static int RES_ID_364 = 0x00000005;

    public final static int RES_ID_365 = 0x00000007;

    public final static int RES_ID_366 = 0x00000009;

    public final static int RES_ID_367 = 0x00000018;

    public final static int RES_ID_368 = 0x00000006;

    public final static int RES_ID_369 = 0x0000000c;

    public final static int RES_ID_370 = 0x0000002f;

    public final static int RES_ID_371 = 0x00000007;

    public final static int RES_ID_372 = 0x00000006;

    public final static int RES_ID_373 = 0x00000008;

    public final static int RES_ID_374 = 0x00000019;

    public final static int RES_ID_375 = 0x00000007;

    public final static int RES_ID_376 = 0x0000000e;

    /**
     * 0x30 is 48, reached from RES_ID_370's 47. Decimal and hexadecimal spellings diverge, so 0x30
     * must not be read as thirty.
     */
    public final static int RES_ID_377 = 0x00000030;

    public final static int RES_ID_378 = 0x00000008;

    public final static int RES_ID_379 = 0x00000007;

    public final static int RES_ID_380 = 0x00000009;

    public final static int RES_ID_381 = 0x00000000;

    public final static int RES_ID_382 = 0x00000000;

    public final static int RES_ID_383 = 0x0000001a;

    public final static int RES_ID_384 = 0x00000008;

    public final static int RES_ID_385 = 0x00000031;

    public final static int RES_ID_386 = 0x00000008;

    public final static int RES_ID_387 = 0x0000000a;

    public final static int RES_ID_388 = 0x00000001;

    public final static int RES_ID_389 = 0x00000001;

    public final static int RES_ID_390 = 0x0000001b;

    public final static int RES_ID_391 = 0x00000009;

    public final static int RES_ID_392 = 0x00000000;

    public final static int RES_ID_393 = 0x00000032;

    public final static int RES_ID_394 = 0x00000009;

    public final static int RES_ID_395 = 0x0000000b;

    public final static int RES_ID_396 = 0x00000002;

    /**
     * 0x1e is 30 again, matching RES_ID_127 and RES_ID_239. This field opens a third climb: 31 at
     * RES_ID_403, 32 at RES_ID_412, 33 at RES_ID_421, 34 at RES_ID_429.
     */
    public final static int RES_ID_397 = 0x0000001e;

    public final static int RES_ID_398 = 0x00000033;

    public final static int RES_ID_399 = 0x00000000;

    public final static int RES_ID_400 = 0x0000000a;

    public final static int RES_ID_401 = 0x0000000c;

    public final static int RES_ID_402 = 0x00000003;

    public final static int RES_ID_403 = 0x0000001f;

    public final static int RES_ID_404 = 0x00000000;

    public final static int RES_ID_405 = 0x00000034;

    public final static int RES_ID_406 = 0x00000001;

    public final static int RES_ID_407 = 0x0000000b;

    public final static int RES_ID_408 = 0x0000000d;

    public final static int RES_ID_409 = 0x00000000;

    public final static int RES_ID_410 = 0x00000004;

    public final static int RES_ID_411 = 0x00000000;

    public final static int RES_ID_412 = 0x00000020;

    public final static int RES_ID_413 = 0x00000001;

    public final static int RES_ID_414 = 0x00000035;

    public final static int RES_ID_415 = 0x00000002;

    public final static int RES_ID_416 = 0x0000000c;

    public final static int RES_ID_417 = 0x0000000e;

    public final static int RES_ID_418 = 0x00000001;

    public final static int RES_ID_419 = 0x00000005;

    public final static int RES_ID_420 = 0x00000001;

    public final static int RES_ID_421 = 0x00000021;

    public final static int RES_ID_422 = 0x00000002;

    public final static int RES_ID_423 = 0x00000036;

    public final static int RES_ID_424 = 0x0000000d;

    public final static int RES_ID_425 = 0x0000000f;

    public final static int RES_ID_426 = 0x00000002;

    public final static int RES_ID_427 = 0x00000006;

    public final static int RES_ID_428 = 0x00000002;

    public final static int RES_ID_429 = 0x00000022;

    public final static int RES_ID_430 = 0x00000003;

    /**
     * 0x37 is 55, the end of the second chain that began at RES_ID_239 with 30. Adding a field
     * after it changes no existing value, because each constant is assigned independently.
     */
    public final static int RES_ID_431 = 0x00000037;
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="public final static int[] RES_ARRAY_ references">
    public final static int[] RES_ARRAY_1 = new int[]{
            0x7F04006F, 0x7F040076, 0x7F040077, 0x7F0401B5,
            0x7F0401B6, 0x7F0401B7, 0x7F0401B8, 0x7F0401B9,
            0x7F0401BA, 0x7F0401E2, 0x7F0401F7, 0x7F0401F8,
            0x7F040220, 0x7F04029B, 0x7F0402A3, 0x7F0402AB,
            0x7F0402AC, 0x7F0402B0, 0x7F0402C3, 0x7F0402DA,
            0x7F04035F, 0x7F0403FC, 0x7F040430, 0x7F040437,
            0x7F040438, 0x7F0404EA, 0x7F0404EE, 0x7F040574,
            0x7F040582};

    /**
     * Holds exactly one element, so only index 0 is valid. The reference is final but the element
     * is not: an assignment such as RES_ARRAY_2[0] = 5 compiles and changes what every reader
     * sees. Its value also opens RES_ARRAY_43, RES_ARRAY_68 and RES_ARRAY_101.
     */
    public final static int[] RES_ARRAY_2 = new int[]{
            0x010100B3};

    /**
     * One element, and it is the same number that opens RES_ARRAY_27. The two arrays are separate
     * objects, though, so writing into one does not change the other.
     */
    public final static int[] RES_ARRAY_3 = new int[]{
            0x0101013F};

    /**
     * Empty, with length 0. A for-each loop over it runs zero times, and any index, including 0,
     * throws ArrayIndexOutOfBoundsException. It is a distinct object from the equally empty
     * RES_ARRAY_14, so == between them is false while Arrays.equals returns true.
     */
    public final static int[] RES_ARRAY_4 = new int[]{
    };

    /**
     * Six entries in ascending order. Five of them also occur in RES_ARRAY_1, but 0x7F040152 does
     * not, so this array is not a subset of that one.
     */
    public final static int[] RES_ARRAY_5 = new int[]{
            0x7F04006F, 0x7F040076, 0x7F040152, 0x7F04029B,
            0x7F0404EE, 0x7F040582};

    public final static int[] RES_ARRAY_6 = new int[]{
            0x7F04023B, 0x7F0402C9};

    /**
     * Eight entries in ascending order: one value with the 0x0101 prefix, then seven with 0x7F04.
     * Every value in this class is below 0x80000000, so signed int comparison orders them the same
     * way unsigned comparison would.
     */
    public final static int[] RES_ARRAY_7 = new int[]{
            0x010100F2, 0x7F0400BD, 0x7F0400C0, 0x7F040354,
            0x7F040355, 0x7F0403F8, 0x7F0404A2, 0x7F0404B4};

    /**
     * Six entries whose contents match RES_ARRAY_123 element for element. They are still two
     * allocations, so code that compares them with == gets false. Editing one leaves the other as
     * it was, and the two can drift apart.
     */
    public final static int[] RES_ARRAY_8 = new int[]{
            0x0101011C, 0x01010194, 0x01010195, 0x01010196,
            0x0101030C, 0x0101030D};

    /**
     * Two entries. The second, 0x01010199, is the whole of RES_ARRAY_124 and the first element of
     * RES_ARRAY_10.
     */
    public final static int[] RES_ARRAY_9 = new int[]{
            0x010100D0, 0x01010199};

    public final static int[] RES_ARRAY_10 = new int[]{
            0x01010199, 0x01010449, 0x0101044A, 0x0101044B};

    /**
     * Nine entries, so indices 0 to 8 are valid and index 9 throws. The values ascend from
     * 0x010100D4 to 0x7F0404DE.
     */
    public final static int[] RES_ARRAY_11 = new int[]{
            0x010100D4, 0x0101048F, 0x01010540, 0x7F040220,
            0x7F04023C, 0x7F040349, 0x7F04034A, 0x7F04034B,
            0x7F0404DE};

    public final static int[] RES_ARRAY_12 = new int[]{
            0x7F0404D5, 0x7F0404D6, 0x7F0404DA, 0x7F0404DB};

    /**
     * Three consecutive values, each one above the last: 0x7F040345, then 0x7F040346, then
     * 0x7F040347.
     */
    public final static int[] RES_ARRAY_13 = new int[]{
            0x7F040345, 0x7F040346, 0x7F040347};

    /**
     * A second empty array, length 0. Like RES_ARRAY_4, it gives a loop nothing to visit and
     * rejects every index.
     */
    public final static int[] RES_ARRAY_14 = new int[]{
    };

    public final static int[] RES_ARRAY_15 = new int[]{
            0x01010119, 0x7F0404C7, 0x7F040571, 0x7F040572};

    public final static int[] RES_ARRAY_16 = new int[]{
            0x01010142, 0x7F04056A, 0x7F04056B, 0x7F04056C};

    /**
     * Seven entries, all with the 0x0101 prefix and in ascending order. Its first value,
     * 0x01010034, also opens RES_ARRAY_18, RES_ARRAY_29 and others.
     */
    public final static int[] RES_ARRAY_17 = new int[]{
            0x01010034, 0x0101016D, 0x0101016E, 0x0101016F,
            0x01010170, 0x01010392, 0x01010393};

    /**
     * Twenty-two entries in ascending order. The last four, 0x7F040282, 0x7F04028B, 0x7F040519 and
     * 0x7F040550, are also the last four of RES_ARRAY_130.
     */
    public final static int[] RES_ARRAY_18 = new int[]{
            0x01010034, 0x7F040068, 0x7F040069, 0x7F04006A,
            0x7F04006B, 0x7F04006C, 0x7F04020D, 0x7F04020E,
            0x7F04020F, 0x7F040210, 0x7F040212, 0x7F040213,
            0x7F040214, 0x7F040215, 0x7F040224, 0x7F04025E,
            0x7F040282, 0x7F04028B, 0x7F0402FE, 0x7F04034D,
            0x7F040519, 0x7F040550};

    /**
     * The values ascend throughout, so Arrays.binarySearch can be used on it as it stands.
     * Inserting a value out of order would make such searches return wrong results without any
     * error. 0x7F04000F is skipped between 0x7F04000E and 0x7F040010, yet RES_ARRAY_90 contains
     * it.
     */
    public final static int[] RES_ARRAY_19 = new int[]{
            0x01010057, 0x010100AE, 0x7F040002, 0x7F040003,
            0x7F040004, 0x7F040005, 0x7F040006, 0x7F040007,
            0x7F040008, 0x7F040009, 0x7F04000A, 0x7F04000B,
            0x7F04000C, 0x7F04000D, 0x7F04000E, 0x7F040010,
            0x7F040011, 0x7F040012, 0x7F040013, 0x7F040014,
            0x7F040015, 0x7F040016, 0x7F040017, 0x7F040018,
            0x7F040019, 0x7F04001A, 0x7F04001B, 0x7F04001C,
            0x7F04001D, 0x7F04001E, 0x7F04001F, 0x7F040020,
            0x7F040021, 0x7F040022, 0x7F040026, 0x7F040051,
            0x7F040052, 0x7F040053, 0x7F040054, 0x7F040066,
            0x7F0400A1, 0x7F0400B5, 0x7F0400B6, 0x7F0400B7,
            0x7F0400B8, 0x7F0400B9, 0x7F0400C2, 0x7F0400C3,
            0x7F04010D, 0x7F040118, 0x7F04015F, 0x7F040160,
            0x7F040161, 0x7F040163, 0x7F040164, 0x7F040165,
            0x7F040166, 0x7F04017F, 0x7F040181, 0x7F040197,
            0x7F0401C4, 0x7F0401F4, 0x7F0401F5, 0x7F0401F6,
            0x7F0401FA, 0x7F0401FF, 0x7F040219, 0x7F04021A,
            0x7F04021D, 0x7F04021E, 0x7F04021F, 0x7F0402AB,
            0x7F0402BD, 0x7F040350, 0x7F040351, 0x7F040352,
            0x7F040353, 0x7F040356, 0x7F040357, 0x7F040358,
            0x7F040359, 0x7F04035A, 0x7F04035B, 0x7F04035C,
            0x7F04035D, 0x7F04035E, 0x7F040416, 0x7F040417,
            0x7F040418, 0x7F04042F, 0x7F040431, 0x7F040440,
            0x7F040442, 0x7F040443, 0x7F040444, 0x7F040472,
            0x7F040473, 0x7F040474, 0x7F040475, 0x7F0404BF,
            0x7F0404C0, 0x7F0404F6, 0x7F040530, 0x7F040532,
            0x7F040533, 0x7F040534, 0x7F040536, 0x7F040537,
            0x7F040538, 0x7F040539, 0x7F040544, 0x7F040545,
            0x7F040585, 0x7F040586, 0x7F040588, 0x7F040589,
            0x7F0405B1, 0x7F0405BF, 0x7F0405C0, 0x7F0405C1,
            0x7F0405C2, 0x7F0405C3, 0x7F0405C4, 0x7F0405C5,
            0x7F0405C6, 0x7F0405C7, 0x7F0405C8};

    /**
     * Twenty-two entries, all with the 0x7F04 prefix and ascending. The run from 0x7F04007A to
     * 0x7F040088 skips only 0x7F04007F.
     */
    public final static int[] RES_ARRAY_20 = new int[]{
            0x7F040070, 0x7F04007A, 0x7F04007B, 0x7F04007C,
            0x7F04007D, 0x7F04007E, 0x7F040080, 0x7F040081,
            0x7F040082, 0x7F040083, 0x7F040084, 0x7F040085,
            0x7F040086, 0x7F040087, 0x7F040088, 0x7F0402AD,
            0x7F0402AE, 0x7F040398, 0x7F040402, 0x7F040404,
            0x7F0405AF, 0x7F0405B0};

    /**
     * Nine entries. 0x7F040592 and 0x7F04059A also occur in RES_ARRAY_118, so editing a value here
     * does not carry over to that array.
     */
    public final static int[] RES_ARRAY_21 = new int[]{
            0x01010139, 0x7F0402A0, 0x7F0402C4, 0x7F0403B4,
            0x7F04049B, 0x7F04049D, 0x7F040592, 0x7F040595,
            0x7F04059A};

    public final static int[] RES_ARRAY_22 = new int[]{
            0x7F040029, 0x7F040078, 0x7F040220, 0x7F040250,
            0x7F040251, 0x7F040252, 0x7F040253, 0x7F040254,
            0x7F040255, 0x7F040256, 0x7F0402A4, 0x7F0403B0,
            0x7F0403FB, 0x7F04040F, 0x7F040411, 0x7F040412,
            0x7F04044E};

    public final static int[] RES_ARRAY_23 = new int[]{
            0x01010140, 0x7F0401AB, 0x7F0402D4};

    /**
     * Twenty-four entries. It contains every value of RES_ARRAY_60, though not at the same
     * indices: for example, 0x7F040365 is index 0 there but index 14 here.
     */
    public final static int[] RES_ARRAY_24 = new int[]{
            0x0101011F, 0x01010120, 0x01010440, 0x7F040078,
            0x7F040091, 0x7F040092, 0x7F040093, 0x7F040094,
            0x7F040095, 0x7F040097, 0x7F040098, 0x7F040099,
            0x7F04009A, 0x7F040293, 0x7F040365, 0x7F040366,
            0x7F040367, 0x7F04040F, 0x7F040411, 0x7F040412,
            0x7F040415, 0x7F04047A, 0x7F040482, 0x7F04049A};

    /**
     * A single element, so its length is 1 and only index 0 can be read or written.
     */
    public final static int[] RES_ARRAY_25 = new int[]{
            0x7F040055};

    public final static int[] RES_ARRAY_26 = new int[]{
            0x7F04043F, 0x7F040499};

    /**
     * Thirteen entries. It holds five of the seven values from 0x7F0401BB to 0x7F0401C1, skipping
     * 0x7F0401BD and 0x7F0401C0; RES_ARRAY_116 lists all seven.
     */
    public final static int[] RES_ARRAY_27 = new int[]{
            0x0101013F, 0x01010140, 0x7F0400C6, 0x7F0400C7,
            0x7F0400C8, 0x7F0400CA, 0x7F0400CB, 0x7F0400CC,
            0x7F0401BB, 0x7F0401BC, 0x7F0401BE, 0x7F0401BF,
            0x7F0401C1};

    public final static int[] RES_ARRAY_28 = new int[]{
            0x01010108, 0x7F04010A, 0x7F04010B, 0x7F04010C};

    /**
     * Forty-two entries. The first seven have the 0x0101 prefix and the other thirty-five have
     * 0x7F04, and the whole array ascends.
     */
    public final static int[] RES_ARRAY_29 = new int[]{
            0x01010034, 0x01010095, 0x01010098, 0x010100AB,
            0x0101011F, 0x0101014F, 0x010101E5, 0x7F040110,
            0x7F040111, 0x7F040115, 0x7F040116, 0x7F040119,
            0x7F04011A, 0x7F04011B, 0x7F04011D, 0x7F04011E,
            0x7F04011F, 0x7F040120, 0x7F040121, 0x7F040122,
            0x7F040123, 0x7F040128, 0x7F040129, 0x7F04012A,
            0x7F04012C, 0x7F04014B, 0x7F04014C, 0x7F04014D,
            0x7F04014E, 0x7F04014F, 0x7F040150, 0x7F040151,
            0x7F040230, 0x7F0402A1, 0x7F0402B1, 0x7F0402B5,
            0x7F040453, 0x7F04047A, 0x7F040482, 0x7F04049F,
            0x7F040546, 0x7F040555};

    /**
     * Seven entries. 0x7F040477 and 0x7F0404B6 are shared with RES_ARRAY_75, which also holds
     * 0x7F04010E, just below this array's first value.
     */
    public final static int[] RES_ARRAY_30 = new int[]{
            0x7F04010F, 0x7F040124, 0x7F040125, 0x7F040126,
            0x7F040477, 0x7F0404B5, 0x7F0404B6};

    public final static int[] RES_ARRAY_31 = new int[]{
            0x7F0402C5, 0x7F0402C7, 0x7F0402C8};

    public final static int[] RES_ARRAY_32 = new int[]{
            0x7F040147, 0x7F04014A};

    /**
     * Three entries. The middle one, 0x7F040384, is the sole element of RES_ARRAY_107.
     */
    public final static int[] RES_ARRAY_33 = new int[]{
            0x7F040148, 0x7F040384, 0x7F040478};

    public final static int[] RES_ARRAY_34 = new int[]{
            0x7F040156, 0x7F040157, 0x7F040158, 0x7F0401C2,
            0x7F04023E, 0x7F04023F, 0x7F040240, 0x7F040241,
            0x7F040242, 0x7F040243, 0x7F040244, 0x7F040245,
            0x7F04024F, 0x7F04028D, 0x7F04039B, 0x7F040467,
            0x7F040469, 0x7F0404DF, 0x7F040574, 0x7F040576,
            0x7F040577, 0x7F04057E, 0x7F040581, 0x7F040584};

    public final static int[] RES_ARRAY_35 = new int[]{
            0x7F040307, 0x7F040308};

    public final static int[] RES_ARRAY_36 = new int[]{
            0x010101A5, 0x0101031F, 0x01010647, 0x7F040056,
            0x7F0402FA};

    /**
     * Four entries. The first two values, 0x01010107 and 0x7F0400BA, also open RES_ARRAY_79, and
     * 0x7F0400C4 appears in both arrays.
     */
    public final static int[] RES_ARRAY_37 = new int[]{
            0x01010107, 0x7F0400BA, 0x7F0400C4, 0x7F0400C5};

    /**
     * A long ascending array whose contents largely overlap RES_ARRAY_39 and RES_ARRAY_41. Shared
     * values do not sit at shared positions: index 1 here is 0x010100D0, while index 1 of
     * RES_ARRAY_39 is 0x010100D5. An index valid for one array therefore names a different value
     * in another.
     */
    public final static int[] RES_ARRAY_38 = new int[]{
            0x010100C4, 0x010100D0, 0x010100DC, 0x010100F4,
            0x010100F5, 0x010100F7, 0x010100F8, 0x010100F9,
            0x010100FA, 0x0101011F, 0x01010120, 0x0101013F,
            0x01010140, 0x0101031F, 0x01010320, 0x01010321,
            0x01010322, 0x01010323, 0x01010324, 0x01010325,
            0x01010326, 0x01010327, 0x01010328, 0x010103B5,
            0x010103B6, 0x010103FA, 0x01010440, 0x7F040059,
            0x7F04005C, 0x7F04008C, 0x7F04008D, 0x7F04008E,
            0x7F040109, 0x7F0401B0, 0x7F0401B1, 0x7F04020C,
            0x7F04026E, 0x7F04026F, 0x7F040270, 0x7F040271,
            0x7F040272, 0x7F040273, 0x7F040274, 0x7F040275,
            0x7F040276, 0x7F040277, 0x7F040278, 0x7F040279,
            0x7F04027A, 0x7F04027C, 0x7F04027D, 0x7F04027E,
            0x7F04027F, 0x7F040280, 0x7F040297, 0x7F040309,
            0x7F04030A, 0x7F04030B, 0x7F04030C, 0x7F04030D,
            0x7F04030E, 0x7F04030F, 0x7F040310, 0x7F040311,
            0x7F040312, 0x7F040313, 0x7F040314, 0x7F040315,
            0x7F040316, 0x7F040317, 0x7F040318, 0x7F040319,
            0x7F04031A, 0x7F04031B, 0x7F04031C, 0x7F04031D,
            0x7F04031E, 0x7F04031F, 0x7F040320, 0x7F040321,
            0x7F040322, 0x7F040323, 0x7F040324, 0x7F040325,
            0x7F040326, 0x7F040327, 0x7F040328, 0x7F040329,
            0x7F04032A, 0x7F04032B, 0x7F04032C, 0x7F04032D,
            0x7F04032E, 0x7F04032F, 0x7F040330, 0x7F040331,
            0x7F040332, 0x7F040333, 0x7F040334, 0x7F040335,
            0x7F040336, 0x7F040338, 0x7F040339, 0x7F04033A,
            0x7F04033B, 0x7F04033C, 0x7F04033D, 0x7F04033E,
            0x7F04033F, 0x7F040340, 0x7F040343, 0x7F040348,
            0x7F0403E6, 0x7F0403E7, 0x7F04041E, 0x7F040425,
            0x7F04042D, 0x7F04043A, 0x7F04043B, 0x7F04043C,
            0x7F04059D, 0x7F04059F, 0x7F0405A1, 0x7F0405B6};

    /**
     * Another long ascending array that overlaps RES_ARRAY_38 and RES_ARRAY_66. Its second through
     * sixth entries, 0x010100D5 to 0x010100D9, do not occur in RES_ARRAY_38.
     */
    public final static int[] RES_ARRAY_39 = new int[]{
            0x010100C4, 0x010100D5, 0x010100D6, 0x010100D7,
            0x010100D8, 0x010100D9, 0x010100DC, 0x010100F4,
            0x010100F5, 0x010100F6, 0x010100F7, 0x010100F8,
            0x010100F9, 0x010100FA, 0x0101011F, 0x01010120,
            0x0101013F, 0x01010140, 0x010103B3, 0x010103B4,
            0x010103B5, 0x010103B6, 0x01010440, 0x0101053B,
            0x0101053C, 0x7F04008C, 0x7F04008D, 0x7F04008E,
            0x7F040109, 0x7F040130, 0x7F040131, 0x7F040132,
            0x7F040133, 0x7F040134, 0x7F0401AD, 0x7F0401B0,
            0x7F0401B1, 0x7F04026E, 0x7F04026F, 0x7F040270,
            0x7F040271, 0x7F040272, 0x7F040273, 0x7F040274,
            0x7F040275, 0x7F040276, 0x7F040277, 0x7F040278,
            0x7F040279, 0x7F04027A, 0x7F04027C, 0x7F04027D,
            0x7F04027E, 0x7F04027F, 0x7F040280, 0x7F040297,
            0x7F040301, 0x7F040309, 0x7F04030A, 0x7F04030B,
            0x7F04030C, 0x7F04030D, 0x7F04030E, 0x7F04030F,
            0x7F040310, 0x7F040311, 0x7F040312, 0x7F040313,
            0x7F040314, 0x7F040315, 0x7F040316, 0x7F040317,
            0x7F040318, 0x7F040319, 0x7F04031A, 0x7F04031B,
            0x7F04031C, 0x7F04031D, 0x7F04031E, 0x7F04031F,
            0x7F040320, 0x7F040321, 0x7F040322, 0x7F040323,
            0x7F040324, 0x7F040325, 0x7F040326, 0x7F040327,
            0x7F040328, 0x7F040329, 0x7F04032A, 0x7F04032B,
            0x7F04032C, 0x7F04032D, 0x7F04032E, 0x7F04032F,
            0x7F040330, 0x7F040331, 0x7F040332, 0x7F040333,
            0x7F040334, 0x7F040335, 0x7F040336, 0x7F040338,
            0x7F040339, 0x7F04033A, 0x7F04033B, 0x7F04033C,
            0x7F04033D, 0x7F04033E, 0x7F04033F, 0x7F040340,
            0x7F040343, 0x7F040344, 0x7F040348};

    public final static int[] RES_ARRAY_40 = new int[]{
            0x7F0401B3, 0x7F040429};

    /**
     * Matches RES_ARRAY_38 for indices 0 through 12 and first differs at index 13, where this
     * array holds 0x010101B5 and RES_ARRAY_38 holds 0x0101031F. From there on, every shared value
     * sits at a higher index here.
     */
    public final static int[] RES_ARRAY_41 = new int[]{
            0x010100C4, 0x010100D0, 0x010100DC, 0x010100F4,
            0x010100F5, 0x010100F7, 0x010100F8, 0x010100F9,
            0x010100FA, 0x0101011F, 0x01010120, 0x0101013F,
            0x01010140, 0x010101B5, 0x010101B6, 0x0101031F,
            0x01010320, 0x01010321, 0x01010322, 0x01010323,
            0x01010324, 0x01010325, 0x01010326, 0x01010327,
            0x01010328, 0x010103B5, 0x010103B6, 0x010103FA,
            0x01010440, 0x7F040059, 0x7F04005C, 0x7F04008C,
            0x7F04008D, 0x7F04008E, 0x7F040109, 0x7F0401AC,
            0x7F0401B0, 0x7F0401B1, 0x7F0401F3, 0x7F04020C,
            0x7F04026E, 0x7F04026F, 0x7F040270, 0x7F040271,
            0x7F040272, 0x7F040273, 0x7F040274, 0x7F040275,
            0x7F040276, 0x7F040277, 0x7F040278, 0x7F040279,
            0x7F04027A, 0x7F04027C, 0x7F04027D, 0x7F04027E,
            0x7F04027F, 0x7F040280, 0x7F040297, 0x7F040309,
            0x7F04030A, 0x7F04030B, 0x7F04030C, 0x7F04030D,
            0x7F04030E, 0x7F04030F, 0x7F040310, 0x7F040311,
            0x7F040312, 0x7F040313, 0x7F040314, 0x7F040315,
            0x7F040316, 0x7F040317, 0x7F040318, 0x7F040319,
            0x7F04031A, 0x7F04031C, 0x7F04031D, 0x7F04031E,
            0x7F04031F, 0x7F040320, 0x7F040321, 0x7F040322,
            0x7F040323, 0x7F040324, 0x7F040325, 0x7F040326,
            0x7F040327, 0x7F040328, 0x7F040329, 0x7F04032A,
            0x7F04032B, 0x7F04032C, 0x7F04032D, 0x7F04032E,
            0x7F04032F, 0x7F040330, 0x7F040331, 0x7F040333,
            0x7F040334, 0x7F040335, 0x7F040336, 0x7F040338,
            0x7F040339, 0x7F04033A, 0x7F04033B, 0x7F04033C,
            0x7F04033D, 0x7F04033E, 0x7F04033F, 0x7F040340,
            0x7F040343, 0x7F040348, 0x7F0403E6, 0x7F0403E7,
            0x7F04041E, 0x7F040425, 0x7F04042D, 0x7F04043C,
            0x7F04059F, 0x7F0405A1};

    public final static int[] RES_ARRAY_42 = new int[]{
            0x7F0402F1, 0x7F0404DD};

    public final static int[] RES_ARRAY_43 = new int[]{
            0x010100B3, 0x7F040304, 0x7F040305, 0x7F040306,
            0x7F040337, 0x7F040341, 0x7F040342};

    /**
     * Eleven entries, ascending from 0x7F040064 to 0x7F0403B2. Between those ends lies a run from
     * 0x7F0401DC to 0x7F0401E5 that skips only 0x7F0401E2.
     */
    public final static int[] RES_ARRAY_44 = new int[]{
            0x7F040064, 0x7F0401DC, 0x7F0401DD, 0x7F0401DE,
            0x7F0401DF, 0x7F0401E0, 0x7F0401E1, 0x7F0401E3,
            0x7F0401E4, 0x7F0401E5, 0x7F0403B2};

    public final static int[] RES_ARRAY_45 = new int[]{
            0x7F040062, 0x7F040063, 0x7F040089, 0x7F04015E,
            0x7F040211, 0x7F040292, 0x7F0404BE, 0x7F04055B};

    /**
     * One element, 0x7F040220. That value also occurs in RES_ARRAY_1, RES_ARRAY_11, RES_ARRAY_22,
     * RES_ARRAY_47 and several more, so changing it here affects none of them.
     */
    public final static int[] RES_ARRAY_46 = new int[]{
            0x7F040220};

    public final static int[] RES_ARRAY_47 = new int[]{
            0x7F040155, 0x7F040220, 0x7F040246, 0x7F040247,
            0x7F0402A1, 0x7F04049F, 0x7F0404AC};

    /**
     * Two entries. The first, 0x7F04008F, is the whole of RES_ARRAY_50, so that array matches the
     * first element of this one.
     */
    public final static int[] RES_ARRAY_48 = new int[]{
            0x7F04008F, 0x7F040090};

    public final static int[] RES_ARRAY_49 = new int[]{
            0x0101000E, 0x7F040078, 0x7F040079, 0x7F0400A0,
            0x7F040220, 0x7F040230, 0x7F040257, 0x7F040258,
            0x7F0402A1, 0x7F0402AF, 0x7F04039A, 0x7F040436,
            0x7F040453, 0x7F04047A, 0x7F040482, 0x7F04049F,
            0x7F0405A9};

    /**
     * One element, equal to index 0 of RES_ARRAY_48.
     */
    public final static int[] RES_ARRAY_50 = new int[]{
            0x7F04008F};

    public final static int[] RES_ARRAY_51 = new int[]{
            0x7F0402E5, 0x7F04034E};

    /**
     * Seven consecutive values, from 0x7F040283 to 0x7F040289, each one above the last.
     */
    public final static int[] RES_ARRAY_52 = new int[]{
            0x7F040283, 0x7F040284, 0x7F040285, 0x7F040286,
            0x7F040287, 0x7F040288, 0x7F040289};

    /**
     * Ten entries in ascending order: five with the 0x0101 prefix, then five with 0x7F04.
     */
    public final static int[] RES_ARRAY_53 = new int[]{
            0x01010532, 0x01010533, 0x0101053F, 0x0101056F,
            0x01010570, 0x7F040281, 0x7F04028A, 0x7F04028B,
            0x7F04028C, 0x7F0405A6};

    public final static int[] RES_ARRAY_54 = new int[]{
            0x01010109, 0x01010200, 0x7F04028F};

    /**
     * Three entries. Dropping the middle one, 0x010100D0, gives exactly the contents of
     * RES_ARRAY_56.
     */
    public final static int[] RES_ARRAY_55 = new int[]{
            0x01010003, 0x010100D0, 0x010100D1};

    public final static int[] RES_ARRAY_56 = new int[]{
            0x01010003, 0x010100D1};

    /**
     * Twelve entries, all with the 0x0101 prefix and ascending. The last four, 0x01010510 to
     * 0x01010513, are consecutive.
     */
    public final static int[] RES_ARRAY_57 = new int[]{
            0x0101019D, 0x0101019E, 0x010101A1, 0x010101A2,
            0x010101A3, 0x010101A4, 0x01010201, 0x0101020B,
            0x01010510, 0x01010511, 0x01010512, 0x01010513};

    /**
     * Two entries. 0x010101A5 also opens RES_ARRAY_36 and appears in RES_ARRAY_98.
     */
    public final static int[] RES_ARRAY_58 = new int[]{
            0x010101A5, 0x01010514};

    public final static int[] RES_ARRAY_59 = new int[]{
            0x7F040058, 0x7F04009D, 0x7F0400B3, 0x7F0401C3,
            0x7F0401D9, 0x7F0402BE, 0x7F0402BF, 0x7F0402C0,
            0x7F0402C1, 0x7F04040D, 0x7F040461, 0x7F040462,
            0x7F040463, 0x7F0405B8};

    /**
     * Seven entries, every one of which also occurs in RES_ARRAY_24, in the same relative order.
     */
    public final static int[] RES_ARRAY_60 = new int[]{
            0x7F040365, 0x7F040366, 0x7F040367, 0x7F04040F,
            0x7F040411, 0x7F040412, 0x7F040415};

    /**
     * Nineteen entries. It contains every value of RES_ARRAY_136 and adds 0x0101031F and five
     * 0x7F04 values around them.
     */
    public final static int[] RES_ARRAY_61 = new int[]{
            0x0101031F, 0x01010320, 0x01010321, 0x01010322,
            0x01010323, 0x01010324, 0x01010325, 0x01010326,
            0x01010327, 0x01010328, 0x010103FA, 0x01010440,
            0x7F0401DB, 0x7F040290, 0x7F0403E6, 0x7F0403E8,
            0x7F04059D, 0x7F04059F, 0x7F0405A1};

    /**
     * Twenty-one entries. The first sixteen are identical to those of RES_ARRAY_64; the last five
     * here run from 0x7F0405BA to 0x7F0405BE, one step above that array's 0x7F0405B9 to
     * 0x7F0405BD.
     */
    public final static int[] RES_ARRAY_62 = new int[]{
            0x0101031F, 0x01010322, 0x01010323, 0x01010324,
            0x01010325, 0x01010326, 0x01010327, 0x01010328,
            0x010103FA, 0x01010440, 0x7F0401DB, 0x7F040290,
            0x7F0403E6, 0x7F0403E8, 0x7F04059F, 0x7F0405A1,
            0x7F0405BA, 0x7F0405BB, 0x7F0405BC, 0x7F0405BD,
            0x7F0405BE};

    public final static int[] RES_ARRAY_63 = new int[]{
            0x7F0401DB, 0x7F04020C, 0x7F040290, 0x7F0402EF,
            0x7F0403E8, 0x7F04041E, 0x7F040420, 0x7F040421,
            0x7F040422, 0x7F040423, 0x7F0404B7, 0x7F04059F};

    /**
     * Shares its first sixteen entries with RES_ARRAY_62. So index 16 holds 0x7F0405B9 here and
     * 0x7F0405BA there, while index 15 is 0x7F0405A1 in both.
     */
    public final static int[] RES_ARRAY_64 = new int[]{
            0x0101031F, 0x01010322, 0x01010323, 0x01010324,
            0x01010325, 0x01010326, 0x01010327, 0x01010328,
            0x010103FA, 0x01010440, 0x7F0401DB, 0x7F040290,
            0x7F0403E6, 0x7F0403E8, 0x7F04059F, 0x7F0405A1,
            0x7F0405B9, 0x7F0405BA, 0x7F0405BB, 0x7F0405BC,
            0x7F0405BD};

    /**
     * Thirteen entries in ascending order. The last six form two runs of three consecutive values,
     * from 0x7F0405A3 to 0x7F0405A5 and from 0x7F0405B3 to 0x7F0405B5.
     */
    public final static int[] RES_ARRAY_65 = new int[]{
            0x7F040290, 0x7F0403E8, 0x7F0403E9, 0x7F0403EA,
            0x7F040405, 0x7F040407, 0x7F040408, 0x7F0405A3,
            0x7F0405A4, 0x7F0405A5, 0x7F0405B3, 0x7F0405B4,
            0x7F0405B5};

    public final static int[] RES_ARRAY_66 = new int[]{
            0x010100C4, 0x010100F4, 0x010100F5, 0x010100F7,
            0x010100F8, 0x010100F9, 0x010100FA, 0x010103B5,
            0x010103B6, 0x7F04008C, 0x7F04008D, 0x7F04008E,
            0x7F040109, 0x7F0401B0, 0x7F0401B1, 0x7F040297,
            0x7F040309, 0x7F04030A, 0x7F04030B, 0x7F04030C,
            0x7F04030D, 0x7F04030E, 0x7F04030F, 0x7F040310,
            0x7F040311, 0x7F040312, 0x7F040313, 0x7F040314,
            0x7F040315, 0x7F040316, 0x7F040317, 0x7F040318,
            0x7F040319, 0x7F04031A, 0x7F04031B, 0x7F04031C,
            0x7F04031D, 0x7F04031E, 0x7F04031F, 0x7F040320,
            0x7F040321, 0x7F040322, 0x7F040323, 0x7F040324,
            0x7F040325, 0x7F040326, 0x7F040327, 0x7F040328,
            0x7F040329, 0x7F04032A, 0x7F04032C, 0x7F04032D,
            0x7F04032E, 0x7F04032F, 0x7F040330, 0x7F040331,
            0x7F040332, 0x7F040333, 0x7F040334, 0x7F040335,
            0x7F040336, 0x7F040338, 0x7F040339, 0x7F04033A,
            0x7F04033B, 0x7F04033C, 0x7F04033D, 0x7F04033E,
            0x7F04033F, 0x7F040340, 0x7F040343, 0x7F040348,
            0x7F040399, 0x7F04039D, 0x7F0403B3, 0x7F0403B7};

    public final static int[] RES_ARRAY_67 = new int[]{
            0x010100AF, 0x010100C4, 0x01010126, 0x01010127,
            0x01010128, 0x7F0401F8, 0x7F0401FD, 0x7F04039E,
            0x7F04049E};

    public final static int[] RES_ARRAY_68 = new int[]{
            0x010100B3, 0x010100F4, 0x010100F5, 0x01010181};

    public final static int[] RES_ARRAY_69 = new int[]{
            0x7F0402C2, 0x7F0402C6};

    public final static int[] RES_ARRAY_70 = new int[]{
            0x010102AC, 0x010102AD};

    /**
     * Four consecutive values, from 0x7F040071 to 0x7F040074.
     */
    public final static int[] RES_ARRAY_71 = new int[]{
            0x7F040071, 0x7F040072, 0x7F040073, 0x7F040074};

    /**
     * Six consecutive values, from 0x7F040368 to 0x7F04036D, each one above the last.
     */
    public final static int[] RES_ARRAY_72 = new int[]{
            0x7F040368, 0x7F040369, 0x7F04036A, 0x7F04036B,
            0x7F04036C, 0x7F04036D};

    public final static int[] RES_ARRAY_73 = new int[]{
            0x01010220, 0x0101048C, 0x7F0404B0, 0x7F0404B1,
            0x7F0404B2, 0x7F0404B3};

    public final static int[] RES_ARRAY_74 = new int[]{
            0x010100D4, 0x010101B7, 0x010101B8, 0x010101B9,
            0x010101BA, 0x010101E5, 0x7F040078, 0x7F040079,
            0x7F0401CD, 0x7F040220, 0x7F0402B0, 0x7F0402B2,
            0x7F0402B3, 0x7F0402B4, 0x7F0402B6, 0x7F0402B7,
            0x7F040453, 0x7F04047A, 0x7F040482, 0x7F0404E1,
            0x7F0404E2, 0x7F040583};

    public final static int[] RES_ARRAY_75 = new int[]{
            0x0101000E, 0x7F04010E, 0x7F040477, 0x7F0404B6};

    public final static int[] RES_ARRAY_76 = new int[]{
            0x0101020D, 0x7F0401E7, 0x7F0401E8, 0x7F0401E9,
            0x7F0401EA, 0x7F040401, 0x7F040441, 0x7F0405C9,
            0x7F0405CA, 0x7F0405CB};

    public final static int[] RES_ARRAY_77 = new int[]{
            0x010101B7, 0x010101B8, 0x010101B9, 0x010101BA,
            0x7F0402D2, 0x7F0402DE, 0x7F0402DF, 0x7F0402E6,
            0x7F0402E7, 0x7F0402EB};

    public final static int[] RES_ARRAY_78 = new int[]{
            0x010101E5, 0x7F0400C9, 0x7F040110, 0x7F040112,
            0x7F040113, 0x7F040114, 0x7F040115, 0x7F040453,
            0x7F04047A, 0x7F040482, 0x7F0404D7, 0x7F0404E1,
            0x7F0404E2};

    public final static int[] RES_ARRAY_79 = new int[]{
            0x01010107, 0x7F0400BA, 0x7F0400BC, 0x7F0400BE,
            0x7F0400BF, 0x7F0400C4, 0x7F040108, 0x7F040117,
            0x7F040231, 0x7F040238, 0x7F0405AB};

    public final static int[] RES_ARRAY_80 = new int[]{
            0x7F0404D8, 0x7F0404D9};

    public final static int[] RES_ARRAY_81 = new int[]{
            0x7F0401F9, 0x7F0401FB, 0x7F0401FC, 0x7F0401FE,
            0x7F0402FF};

    /**
     * Two entries. The second, 0x7F0405AB, is the sole element of RES_ARRAY_127 and also ends
     * RES_ARRAY_79.
     */
    public final static int[] RES_ARRAY_82 = new int[]{
            0x7F0400C4, 0x7F0405AB};

    /**
     * The pair 0x7F04047A, 0x7F040482 also appears side by side in RES_ARRAY_24, RES_ARRAY_29,
     * RES_ARRAY_49 and many others, so the same two numbers are repeated across the class.
     */
    public final static int[] RES_ARRAY_83 = new int[]{
            0x7F04047A, 0x7F040482};

    public final static int[] RES_ARRAY_84 = new int[]{
            0x7F04055E, 0x7F04055F, 0x7F040560, 0x7F040596,
            0x7F040597, 0x7F040598};

    /**
     * Three entries. It differs from RES_ARRAY_86 only at index 0, where this array holds
     * 0x010104B6 and that one holds 0x01010034.
     */
    public final static int[] RES_ARRAY_85 = new int[]{
            0x010104B6, 0x0101057F, 0x7F04034D};

    public final static int[] RES_ARRAY_86 = new int[]{
            0x01010034, 0x0101057F, 0x7F04034D};

    public final static int[] RES_ARRAY_87 = new int[]{
            0x7F040149, 0x7F0402F0};

    public final static int[] RES_ARRAY_88 = new int[]{
            0x7F040360, 0x7F040362, 0x7F0403FB, 0x7F0404EB,
            0x7F040575};

    public final static int[] RES_ARRAY_89 = new int[]{
            0x0101000E, 0x010100D0, 0x01010194, 0x010101DE,
            0x010101DF, 0x010101E0};

    /**
     * Twenty-three entries. It holds 0x7F04000F, the value that RES_ARRAY_19 skips between
     * 0x7F04000E and 0x7F040010.
     */
    public final static int[] RES_ARRAY_90 = new int[]{
            0x01010002, 0x0101000E, 0x010100D0, 0x01010106,
            0x01010194, 0x010101DE, 0x010101DF, 0x010101E1,
            0x010101E2, 0x010101E3, 0x010101E4, 0x010101E5,
            0x0101026F, 0x7F04000F, 0x7F040023, 0x7F040025,
            0x7F040057, 0x7F0401B4, 0x7F0402B6, 0x7F0402B7,
            0x7F040403, 0x7F04049C, 0x7F04058B};

    public final static int[] RES_ARRAY_91 = new int[]{
            0x010100AE, 0x0101012C, 0x0101012D, 0x0101012E,
            0x0101012F, 0x01010130, 0x01010131, 0x7F040435,
            0x7F0404E3};

    /**
     * Six consecutive values, from 0x7F0403B8 to 0x7F0403BD.
     */
    public final static int[] RES_ARRAY_92 = new int[]{
            0x7F0403B8, 0x7F0403B9, 0x7F0403BA, 0x7F0403BB,
            0x7F0403BC, 0x7F0403BD};

    public final static int[] RES_ARRAY_93 = new int[]{
            0x7F040059, 0x7F04005C, 0x7F04020C, 0x7F0403E5,
            0x7F0403E7, 0x7F04041E, 0x7F04043A, 0x7F04043B,
            0x7F04043C, 0x7F04059F};

    public final static int[] RES_ARRAY_94 = new int[]{
            0x7F040406, 0x7F040409};

    public final static int[] RES_ARRAY_95 = new int[]{
            0x7F040060, 0x7F0401DA, 0x7F040301, 0x7F0403BE,
            0x7F0403E6, 0x7F0404A0};

    public final static int[] RES_ARRAY_96 = new int[]{
            0x7F0401EB, 0x7F040302};

    public final static int[] RES_ARRAY_97 = new int[]{
            0x7F040516, 0x7F040517, 0x7F040518};

    public final static int[] RES_ARRAY_98 = new int[]{
            0x01010155, 0x01010159, 0x010101A5, 0x7F040364,
            0x7F04047A};

    public final static int[] RES_ARRAY_99 = new int[]{
            0x7F040078, 0x7F040220, 0x7F0402D0, 0x7F0402D1,
            0x7F0402D6, 0x7F0402D7, 0x7F0402DB, 0x7F0402DC,
            0x7F0402DD, 0x7F0402E9, 0x7F0402EA, 0x7F0402EB,
            0x7F0402FD, 0x7F0403AF};

    public final static int[] RES_ARRAY_100 = new int[]{
            0x7F04029A, 0x7F0402D9, 0x7F0403B1, 0x7F04040F,
            0x7F040415};

    public final static int[] RES_ARRAY_101 = new int[]{
            0x010100B3, 0x010100D4, 0x010100DD, 0x0101011F,
            0x7F0400A3, 0x7F0401FB, 0x7F0401FC, 0x7F040217,
            0x7F040220, 0x7F04029A, 0x7F0402D1, 0x7F0402D3,
            0x7F0402D5, 0x7F0402D6, 0x7F0402D7, 0x7F0402D8,
            0x7F0402DD, 0x7F0402DE, 0x7F0402DF, 0x7F0402E0,
            0x7F0402E1, 0x7F0402E2, 0x7F0402E3, 0x7F0402E4,
            0x7F0402E8, 0x7F0402EB, 0x7F0402EC, 0x7F0403AF,
            0x7F04047A, 0x7F040482, 0x7F0404E5, 0x7F0404E6,
            0x7F0404E7, 0x7F0404E8, 0x7F04058C};

    public final static int[] RES_ARRAY_102 = new int[]{
            0x7F040146, 0x7F040515};

    public final static int[] RES_ARRAY_103 = new int[]{
            0x7F040065, 0x7F040209, 0x7F04020A, 0x7F04020B,
            0x7F04034C, 0x7F040395, 0x7F04039C, 0x7F0403EB,
            0x7F0403FF, 0x7F04040B, 0x7F040460, 0x7F0404C2,
            0x7F0404C3, 0x7F0404C4, 0x7F0404C5, 0x7F0404C6,
            0x7F04058D, 0x7F04058E, 0x7F04058F};

    public final static int[] RES_ARRAY_104 = new int[]{
            0x01010176, 0x010102C9, 0x7F04040C};

    public final static int[] RES_ARRAY_105 = new int[]{
            0x7F0404D4};

    public final static int[] RES_ARRAY_106 = new int[]{
            0x010100DC, 0x0101031F, 0x7F04032B, 0x7F0403E6,
            0x7F0405B6};

    /**
     * One element, 0x7F040384, which also sits at index 1 of RES_ARRAY_33.
     */
    public final static int[] RES_ARRAY_107 = new int[]{
            0x7F040384};

    public final static int[] RES_ARRAY_108 = new int[]{
            0x7F0403B5, 0x7F0405AE};

    public final static int[] RES_ARRAY_109 = new int[]{
            0x7F04040E, 0x7F040414};

    public final static int[] RES_ARRAY_110 = new int[]{
            0x010100C4, 0x010100EB, 0x010100F1, 0x7F040259,
            0x7F04025A, 0x7F04025B, 0x7F04025C, 0x7F04025D,
            0x7F040303, 0x7F040451, 0x7F0404BD, 0x7F0404C8};

    public final static int[] RES_ARRAY_111 = new int[]{
            0x7F0402CA};

    public final static int[] RES_ARRAY_112 = new int[]{
            0x7F040096};

    public final static int[] RES_ARRAY_113 = new int[]{
            0x01010034, 0x0101014F, 0x01010150, 0x7F0401EC,
            0x7F0401EE, 0x7F040220, 0x7F04028E, 0x7F0402A2,
            0x7F0403FB, 0x7F0404E1, 0x7F0404E2, 0x7F040573};

    public final static int[] RES_ARRAY_114 = new int[]{
            0x01010034, 0x010100DA, 0x0101011F, 0x0101014F,
            0x01010150, 0x01010220, 0x01010264, 0x7F04005A,
            0x7F04005B, 0x7F040067, 0x7F04014B, 0x7F0401AA,
            0x7F0401ED, 0x7F040296, 0x7F04029A, 0x7F0402A2,
            0x7F0402B8, 0x7F040300, 0x7F04043D, 0x7F04043E,
            0x7F04046F, 0x7F040470, 0x7F040471, 0x7F0404E9,
            0x7F0404F2, 0x7F0405AA, 0x7F0405B7};

    /**
     * Ten ascending entries from 0x7F0401C8 to 0x7F0401D2 that skip 0x7F0401CD. That value occurs
     * in RES_ARRAY_74 instead.
     */
    public final static int[] RES_ARRAY_115 = new int[]{
            0x7F0401C8, 0x7F0401C9, 0x7F0401CA, 0x7F0401CB,
            0x7F0401CC, 0x7F0401CE, 0x7F0401CF, 0x7F0401D0,
            0x7F0401D1, 0x7F0401D2};

    /**
     * Eleven entries. It includes all seven values from 0x7F0401BB to 0x7F0401C1, followed by four
     * values shared with RES_ARRAY_78.
     */
    public final static int[] RES_ARRAY_116 = new int[]{
            0x7F0401BB, 0x7F0401BC, 0x7F0401BD, 0x7F0401BE,
            0x7F0401BF, 0x7F0401C0, 0x7F0401C1, 0x7F04047A,
            0x7F040482, 0x7F0404E1, 0x7F0404E2};

    public final static int[] RES_ARRAY_117 = new int[]{
            0x0101011F, 0x01010120, 0x01010440, 0x7F040078,
            0x7F040091, 0x7F0401C7, 0x7F04047A, 0x7F040482};

    public final static int[] RES_ARRAY_118 = new int[]{
            0x0101000E, 0x01010024, 0x01010146, 0x010102DE,
            0x010102DF, 0x7F040298, 0x7F040299, 0x7F0402FB,
            0x7F0402FC, 0x7F0403B6, 0x7F04055C, 0x7F04055D,
            0x7F040561, 0x7F040562, 0x7F040563, 0x7F040567,
            0x7F040568, 0x7F040569, 0x7F04056D, 0x7F04056E,
            0x7F04056F, 0x7F040592, 0x7F040593, 0x7F040594,
            0x7F040599};

    public final static int[] RES_ARRAY_119 = new int[]{
            0x7F0404B9, 0x7F0404BA, 0x7F0404BB};

    public final static int[] RES_ARRAY_120 = new int[]{
            0x0101011F, 0x7F040024, 0x7F04005D, 0x7F040075,
            0x7F040078, 0x7F040079, 0x7F040220, 0x7F040396,
            0x7F04047A, 0x7F040482};

    public final static int[] RES_ARRAY_121 = new int[]{
            0x010100B2, 0x01010176, 0x0101017B, 0x01010262,
            0x7F040430};

    public final static int[] RES_ARRAY_122 = new int[]{
            0x010100D0, 0x7F0401B2};

    /**
     * Same six values as RES_ARRAY_8, but a separate array. A write into either array leaves the
     * other unchanged.
     */
    public final static int[] RES_ARRAY_123 = new int[]{
            0x0101011C, 0x01010194, 0x01010195, 0x01010196,
            0x0101030C, 0x0101030D};

    /**
     * One element, 0x01010199. It is also the second element of RES_ARRAY_9 and the first of
     * RES_ARRAY_10.
     */
    public final static int[] RES_ARRAY_124 = new int[]{
            0x01010199};

    public final static int[] RES_ARRAY_125 = new int[]{
            0x7F0401EF};

    public final static int[] RES_ARRAY_126 = new int[]{
            0x01010124, 0x01010125, 0x01010142, 0x7F0404A1,
            0x7F0404C1, 0x7F0404F4, 0x7F0404F5, 0x7F0404F7,
            0x7F040564, 0x7F040565, 0x7F040566, 0x7F040591,
            0x7F04059B, 0x7F04059C};

    public final static int[] RES_ARRAY_127 = new int[]{
            0x7F0405AB};

    public final static int[] RES_ARRAY_128 = new int[]{
            0x01010002, 0x010100F2, 0x0101014F};

    /**
     * Twenty-seven ascending entries. They run unbroken from 0x7F0404F8 to 0x7F04050D, which is
     * twenty-two values, then continue with 0x7F04050F, 0x7F040510, 0x7F040512, 0x7F040513 and
     * 0x7F040514, skipping 0x7F04050E and 0x7F040511.
     */
    public final static int[] RES_ARRAY_129 = new int[]{
            0x7F0404F8, 0x7F0404F9, 0x7F0404FA, 0x7F0404FB,
            0x7F0404FC, 0x7F0404FD, 0x7F0404FE, 0x7F0404FF,
            0x7F040500, 0x7F040501, 0x7F040502, 0x7F040503,
            0x7F040504, 0x7F040505, 0x7F040506, 0x7F040507,
            0x7F040508, 0x7F040509, 0x7F04050A, 0x7F04050B,
            0x7F04050C, 0x7F04050D, 0x7F04050F, 0x7F040510,
            0x7F040512, 0x7F040513, 0x7F040514};

    /**
     * Sixteen entries in ascending order. The first twelve have the 0x0101 prefix, and the last
     * four repeat the tail of RES_ARRAY_18.
     */
    public final static int[] RES_ARRAY_130 = new int[]{
            0x01010095, 0x01010096, 0x01010097, 0x01010098,
            0x0101009A, 0x0101009B, 0x01010161, 0x01010162,
            0x01010163, 0x01010164, 0x010103AC, 0x01010585,
            0x7F040282, 0x7F04028B, 0x7F040519, 0x7F040550};

    public final static int[] RES_ARRAY_131 = new int[]{
            0x7F04054B};

    public final static int[] RES_ARRAY_132 = new int[]{
            0x0101000E, 0x0101009A, 0x0101011F, 0x0101013F,
            0x01010150, 0x01010157, 0x0101015A, 0x7F0400A8,
            0x7F0400A9, 0x7F0400AA, 0x7F0400AB, 0x7F0400AC,
            0x7F0400AD, 0x7F0400AE, 0x7F0400AF, 0x7F0400B0,
            0x7F0400B1, 0x7F0400B2, 0x7F0401D3, 0x7F0401D4,
            0x7F0401D5, 0x7F0401D6, 0x7F0401D7, 0x7F0401D8,
            0x7F040226, 0x7F040227, 0x7F040228, 0x7F040229,
            0x7F04022A, 0x7F04022B, 0x7F04022C, 0x7F04022D,
            0x7F040232, 0x7F040233, 0x7F040234, 0x7F040235,
            0x7F040236, 0x7F040237, 0x7F040239, 0x7F04023A,
            0x7F04023D, 0x7F04029C, 0x7F04029D, 0x7F04029E,
            0x7F04029F, 0x7F0402A7, 0x7F0402A8, 0x7F0402A9,
            0x7F0402AA, 0x7F040419, 0x7F04041A, 0x7F04041B,
            0x7F04041C, 0x7F04041D, 0x7F040426, 0x7F040427,
            0x7F040428, 0x7F040432, 0x7F040433, 0x7F040434,
            0x7F04047A, 0x7F040482, 0x7F0404CD, 0x7F0404CE,
            0x7F0404CF, 0x7F0404D0, 0x7F0404D1, 0x7F0404D2,
            0x7F0404D3, 0x7F0404EF, 0x7F0404F0, 0x7F0404F1};

    public final static int[] RES_ARRAY_133 = new int[]{
            0x01010034, 0x7F04022E, 0x7F04022F};

    public final static int[] RES_ARRAY_134 = new int[]{
            0x010100AF, 0x01010140, 0x7F0400BB, 0x7F040153,
            0x7F040154, 0x7F0401B5, 0x7F0401B6, 0x7F0401B7,
            0x7F0401B8, 0x7F0401B9, 0x7F0401BA, 0x7F04035F,
            0x7F040361, 0x7F040397, 0x7F0403AF, 0x7F0403F9,
            0x7F0403FA, 0x7F040430, 0x7F0404EA, 0x7F0404EC,
            0x7F0404ED, 0x7F040574, 0x7F040578, 0x7F040579,
            0x7F04057A, 0x7F04057B, 0x7F04057C, 0x7F04057D,
            0x7F04057F, 0x7F040580};

    public final static int[] RES_ARRAY_135 = new int[]{
            0x01010034, 0x01010098, 0x010100D5, 0x010100F6,
            0x0101013F, 0x01010140, 0x0101014F, 0x7F040078};

    /**
     * Twelve entries, all contained in RES_ARRAY_61. Eleven are 0x0101 values, and the last is
     * 0x7F04059D.
     */
    public final static int[] RES_ARRAY_136 = new int[]{
            0x01010320, 0x01010321, 0x01010322, 0x01010323,
            0x01010324, 0x01010325, 0x01010326, 0x01010327,
            0x01010328, 0x010103FA, 0x01010440, 0x7F04059D};

    public final static int[] RES_ARRAY_137 = new int[]{
            0x010100D0, 0x7F04006D, 0x7F0401AE, 0x7F0401AF,
            0x7F04021B, 0x7F040302, 0x7F0403E3, 0x7F04041E,
            0x7F0404C9, 0x7F04059E, 0x7F0405A0};

    public final static int[] RES_ARRAY_138 = new int[]{
            0x7F0401B2, 0x7F04044A, 0x7F04044B, 0x7F04044C,
            0x7F04044D};

    public final static int[] RES_ARRAY_139 = new int[]{
            0x01010000, 0x010100DA, 0x7F040410, 0x7F040413,
            0x7F04055A};

    public final static int[] RES_ARRAY_140 = new int[]{
            0x010100D4, 0x7F040078, 0x7F040079};

    /**
     * One element, 0x010100C4, which also opens RES_ARRAY_38, RES_ARRAY_39, RES_ARRAY_41 and
     * RES_ARRAY_66.
     */
    public final static int[] RES_ARRAY_141 = new int[]{
            0x010100C4};

    /**
     * The last of the 142 arrays. All of them are allocated together the first time the class is
     * initialized, which happens when code first touches any array field. Reading only RES_ID
     * fields does not trigger that initialization, because those reads are compiled to the numbers
     * themselves.
     */
    public final static int[] RES_ARRAY_142 = new int[]{
            0x010100D0, 0x010100F2, 0x010100F3};
    //</editor-fold>

}
