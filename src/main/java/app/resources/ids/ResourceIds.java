/*
 * Holds integer positions and the arrays of attribute resource ids those positions are read
 * against. Class initialization first runs the ID_ field initializers in textual order, then the
 * static block assigns each STYLEABLE_ array; nothing is computed from input. A caller picks an
 * array and uses an int from here as a position in it, so an int used with an array must be below
 * that array's length. Every field is public, static and not final, so all code sharing this class
 * sees, and can reassign, the same values.
 */
package app.resources.ids;

// Attribute index constants and the attribute resource id arrays they index into.
public abstract class ResourceIds {
   /**
    * Because these ints are not final they are not constant expressions: every read loads the
    * field at run time, none of them can serve as a switch case label, and another class cannot
    * have their values folded in when it is compiled.
    */
   public static int ID_A0 = 14;
   /**
    * Values repeat freely across names: ID_A1, ID_B3 and ID_J1 all hold 1. A repeated value is
    * only a position, so it identifies nothing until it is paired with the array it is read from,
    * and code cannot tell two such names apart by comparing their ints.
    */
   public static int ID_A1 = 1;
   public static int ID_A2 = 15;
   public static int ID_A3 = 0;
   /**
    * Within one suffix a value can also repeat: ID_A4 and ID_J4 both hold 9, while ID_C4 to ID_I4
    * run 0 to 6 and ID_K4 is 10, so a suffix series is not guaranteed to be unique or contiguous.
    */
   public static int ID_A4 = 9;
   public static int ID_A5 = 14;
   /**
    * ID_A6 to ID_L6 run 48 to 59 and ID_M6 then jumps to 62. A position of 48 or more fits only
    * arrays with at least 49 entries, for example STYLEABLE_E, STYLEABLE_o1 or STYLEABLE_W1 built
    * below; against a short array such as STYLEABLE_e, with 6 entries, it throws
    * ArrayIndexOutOfBoundsException.
    */
   public static int ID_A6 = 48;
   public static int ID_B0 = 15;
   public static int ID_B2 = 16;
   public static int ID_B3 = 1;
   public static int ID_B6 = 49;
   public static int ID_C0 = 16;
   public static int ID_C2 = 19;
   public static int ID_C3 = 2;
   /**
    * Zero is the first position and works with any array holding at least one entry. STYLEABLE_d
    * and STYLEABLE_z are built with length zero, so even position 0 throws
    * ArrayIndexOutOfBoundsException on those two.
    */
   public static int ID_C4 = 0;
   public static int ID_C5 = 0;
   public static int ID_C6 = 50;
   public static int ID_D0 = 17;
   public static int ID_D1 = 0;
   public static int ID_D2 = 20;
   public static int ID_D4 = 1;
   public static int ID_D6 = 51;
   public static int ID_E0 = 18;
   public static int ID_E2 = 21;
   public static int ID_E3 = 0;
   public static int ID_E4 = 2;
   /**
    * ID_E5 through ID_Z5 run 0 to 21 with no gaps, so reading all of them from one array needs at
    * least 22 entries. ID_C5 also holds 0, the same as ID_E5.
    */
   public static int ID_E5 = 0;
   public static int ID_E6 = 52;
   public static int ID_F0 = 19;
   public static int ID_F3 = 1;
   public static int ID_F4 = 3;
   public static int ID_F5 = 1;
   public static int ID_F6 = 53;
   public static int ID_G0 = 20;
   public static int ID_G2 = 0;
   public static int ID_G3 = 2;
   public static int ID_G4 = 4;
   public static int ID_G5 = 2;
   public static int ID_G6 = 54;
   public static int ID_H0 = 21;
   public static int ID_H2 = 1;
   public static int ID_H4 = 5;
   public static int ID_H5 = 3;
   public static int ID_H6 = 55;
   public static int ID_I0 = 22;
   /**
    * Every 1-suffixed name except ID_a1 holds 0, 1 or 2; ID_a1 holds 41, which only arrays of 42
    * or more entries can accept, such as STYLEABLE_l0 with exactly 42, where 41 is the last
    * position.
    */
   public static int ID_I1 = 0;
   public static int ID_I2 = 2;
   public static int ID_I4 = 6;
   public static int ID_I5 = 4;
   public static int ID_I6 = 56;
   public static int ID_J0 = 23;
   public static int ID_J1 = 1;
   public static int ID_J2 = 3;
   public static int ID_J3 = 0;
   public static int ID_J4 = 9;
   public static int ID_J5 = 5;
   public static int ID_J6 = 57;
   /**
    * The single-letter names ID_K through ID_Z count 0 to 15 without a gap. An array read through
    * all sixteen needs at least 16 entries: STYLEABLE_a, with 29, has room, while STYLEABLE_e,
    * with 6, does not.
    */
   public static int ID_K = 0;
   public static int ID_K0 = 24;
   public static int ID_K1 = 2;
   public static int ID_K3 = 1;
   public static int ID_K4 = 10;
   public static int ID_K5 = 6;
   public static int ID_K6 = 58;
   public static int ID_L = 1;
   public static int ID_L0 = 25;
   public static int ID_L2 = 1;
   public static int ID_L3 = 2;
   public static int ID_L5 = 7;
   public static int ID_L6 = 59;
   public static int ID_M = 2;
   public static int ID_M0 = 26;
   public static int ID_M2 = 2;
   public static int ID_M3 = 3;
   public static int ID_M4 = 2;
   public static int ID_M5 = 8;
   public static int ID_M6 = 62;
   public static int ID_N = 3;
   public static int ID_N0 = 27;
   public static int ID_N2 = 3;
   public static int ID_N3 = 4;
   public static int ID_N4 = 3;
   public static int ID_N5 = 9;
   public static int ID_N6 = 63;
   public static int ID_O = 4;
   public static int ID_O0 = 28;
   public static int ID_O2 = 4;
   public static int ID_O4 = 4;
   public static int ID_O5 = 10;
   public static int ID_O6 = 64;
   public static int ID_P = 5;
   public static int ID_P0 = 29;
   /**
    * ID_O2 is 4 and ID_P2 is 6, so no name in this run holds 5; moving an entry into or out of
    * that slot of an array leaves these names pointing at the same positions as before.
    */
   public static int ID_P2 = 6;
   public static int ID_P4 = 5;
   public static int ID_P5 = 11;
   public static int ID_P6 = 65;
   public static int ID_Q = 6;
   public static int ID_Q0 = 30;
   public static int ID_Q2 = 7;
   public static int ID_Q4 = 6;
   public static int ID_Q5 = 12;
   public static int ID_Q6 = 66;
   public static int ID_R = 7;
   public static int ID_R0 = 31;
   public static int ID_R2 = 8;
   public static int ID_R5 = 13;
   public static int ID_R6 = 67;
   public static int ID_S = 8;
   public static int ID_S0 = 32;
   public static int ID_S2 = 9;
   public static int ID_S5 = 14;
   public static int ID_S6 = 68;
   public static int ID_T = 9;
   public static int ID_T0 = 33;
   public static int ID_T5 = 15;
   public static int ID_T6 = 69;
   public static int ID_U = 10;
   public static int ID_U0 = 34;
   public static int ID_U2 = 0;
   public static int ID_U4 = 0;
   public static int ID_U5 = 16;
   /**
    * ID_V6 holds 71, the largest position declared here. STYLEABLE_D5 has exactly 72 entries, so
    * 71 is its last valid position, and the longer arrays such as STYLEABLE_E, STYLEABLE_o1 and
    * STYLEABLE_W1 also accept it.
    */
   public static int ID_U6 = 70;
   public static int ID_V = 11;
   public static int ID_V0 = 35;
   public static int ID_V2 = 1;
   public static int ID_V4 = 1;
   public static int ID_V5 = 17;
   public static int ID_V6 = 71;
   public static int ID_W = 12;
   public static int ID_W0 = 36;
   public static int ID_W2 = 2;
   public static int ID_W4 = 2;
   public static int ID_W5 = 18;
   public static int ID_X = 13;
   public static int ID_X0 = 37;
   public static int ID_X2 = 3;
   public static int ID_X4 = 3;
   public static int ID_X5 = 19;
   /**
    * ID_X6, ID_Y6 and ID_Z6 hold 0, 1 and 2 while other 6-suffixed names reach 71, so a suffix
    * letter or digit says nothing about the range of the value it carries.
    */
   public static int ID_X6 = 0;
   public static int ID_Y = 14;
   /**
    * ID_X0 is 37 and ID_Y0 is 39, leaving 38 unnamed in this run; ID_Z0 is 40 and ID_a1 follows
    * with 41.
    */
   public static int ID_Y0 = 39;
   public static int ID_Y2 = 4;
   public static int ID_Y4 = 4;
   public static int ID_Y5 = 20;
   public static int ID_Y6 = 1;
   public static int ID_Z = 15;
   public static int ID_Z0 = 40;
   /**
    * ID_U2 to ID_Z2 run 0 to 5 and ID_U4 to ID_Z4 also run 0 to 5, so these two runs hold equal
    * values letter for letter.
    */
   public static int ID_Z2 = 5;
   public static int ID_Z4 = 5;
   public static int ID_Z5 = 21;
   public static int ID_Z6 = 2;
   /**
    * Unlike ID_A0 to ID_X0, the lowercase 0-suffixed names a0 to f0 run 16 to 21 and ID_g0 jumps
    * to 23; ID_a0 therefore equals ID_C0, and ID_g0 equals ID_J0.
    */
   public static int ID_a0 = 16;
   public static int ID_a1 = 41;
   public static int ID_a3 = 6;
   public static int ID_a5 = 6;
   /**
    * ID_a6 through ID_z6 hold 22 to 47 contiguously, and ID_A6 through ID_L6 continue from 48 to
    * 59, so together they form the unbroken run 22 to 59.
    */
   public static int ID_a6 = 22;
   public static int ID_b0 = 17;
   public static int ID_b3 = 7;
   public static int ID_b5 = 7;
   public static int ID_b6 = 23;
   public static int ID_c0 = 18;
   public static int ID_c3 = 8;
   public static int ID_c5 = 8;
   public static int ID_c6 = 24;
   public static int ID_d0 = 19;
   public static int ID_d3 = 9;
   public static int ID_d5 = 9;
   public static int ID_d6 = 25;
   public static int ID_e0 = 20;
   /**
    * ID_e1, ID_f1 with ID_h1, ID_i1, ID_j1 are two short runs that both start at 0; ID_e1 and
    * ID_h1 hold the same value, as do ID_f1 and ID_i1.
    */
   public static int ID_e1 = 0;
   public static int ID_e2 = 0;
   public static int ID_e6 = 26;
   public static int ID_f0 = 21;
   public static int ID_f1 = 1;
   public static int ID_f2 = 1;
   public static int ID_f6 = 27;
   public static int ID_g0 = 23;
   public static int ID_g2 = 2;
   public static int ID_g3 = 0;
   public static int ID_g6 = 28;
   public static int ID_h1 = 0;
   public static int ID_h2 = 3;
   public static int ID_h3 = 1;
   public static int ID_h4 = 0;
   public static int ID_h6 = 29;
   public static int ID_i1 = 1;
   public static int ID_i2 = 4;
   public static int ID_i3 = 2;
   public static int ID_i6 = 30;
   public static int ID_j1 = 2;
   public static int ID_j2 = 5;
   public static int ID_j3 = 3;
   public static int ID_j6 = 31;
   /**
    * ID_k3 is 4 and ID_l3 is 6, so the run from ID_g3 to ID_p3 covers 0 to 10 except 5, eleven
    * values spread over twelve positions, and needs an array with at least 11 entries.
    */
   public static int ID_k3 = 4;
   public static int ID_k6 = 32;
   /**
    * ID_l through ID_t hold 0 to 8 without a gap; they restart at 0 even though ID_K through ID_Z
    * already used 0 to 15, so two different names can give the same position.
    */
   public static int ID_l = 0;
   /**
    * ID_l2 through ID_B2 run 0 to 16 contiguously across the lowercase and uppercase letters;
    * ID_C2 then skips to 19, leaving 17 and 18 unnamed in this run.
    */
   public static int ID_l2 = 0;
   public static int ID_l3 = 6;
   public static int ID_l6 = 33;
   public static int ID_m = 1;
   /**
    * ID_m0 through ID_z0 cover 0 to 13 and ID_A0 through ID_X0 continue with 14 to 37, so together
    * the 0-suffixed names form the contiguous run 0 to 37 before the gap at 38.
    */
   public static int ID_m0 = 0;
   public static int ID_m2 = 1;
   public static int ID_m3 = 7;
   public static int ID_m6 = 34;
   public static int ID_n = 2;
   public static int ID_n0 = 1;
   public static int ID_n2 = 2;
   public static int ID_n3 = 8;
   public static int ID_n4 = 0;
   public static int ID_n6 = 35;
   public static int ID_o = 3;
   public static int ID_o0 = 2;
   public static int ID_o2 = 3;
   public static int ID_o3 = 9;
   public static int ID_o5 = 0;
   public static int ID_o6 = 36;
   public static int ID_p = 4;
   public static int ID_p0 = 3;
   public static int ID_p2 = 4;
   public static int ID_p3 = 10;
   public static int ID_p5 = 1;
   public static int ID_p6 = 37;
   public static int ID_q = 5;
   public static int ID_q0 = 4;
   public static int ID_q2 = 5;
   public static int ID_q5 = 2;
   public static int ID_q6 = 38;
   public static int ID_r = 6;
   public static int ID_r0 = 5;
   public static int ID_r2 = 6;
   /**
    * ID_r4 through ID_z4 run 0 to 8 contiguously; an array read through all nine of them must hold
    * at least 9 entries.
    */
   public static int ID_r4 = 0;
   public static int ID_r5 = 3;
   public static int ID_r6 = 39;
   public static int ID_s = 7;
   public static int ID_s0 = 6;
   public static int ID_s2 = 7;
   public static int ID_s4 = 1;
   public static int ID_s5 = 4;
   public static int ID_s6 = 40;
   public static int ID_t = 8;
   public static int ID_t0 = 7;
   public static int ID_t2 = 8;
   public static int ID_t3 = 0;
   public static int ID_t4 = 2;
   public static int ID_t5 = 5;
   public static int ID_t6 = 41;
   public static int ID_u0 = 8;
   public static int ID_u2 = 9;
   public static int ID_u3 = 1;
   public static int ID_u4 = 3;
   public static int ID_u5 = 6;
   public static int ID_u6 = 42;
   public static int ID_v0 = 9;
   public static int ID_v2 = 10;
   public static int ID_v4 = 4;
   public static int ID_v5 = 7;
   public static int ID_v6 = 43;
   /**
    * A further run restarts at ID_w: ID_w, ID_x and ID_y hold 0, 1 and 2, the same values as ID_l,
    * ID_m and ID_n.
    */
   public static int ID_w = 0;
   public static int ID_w0 = 10;
   public static int ID_w2 = 11;
   public static int ID_w3 = 0;
   public static int ID_w4 = 5;
   public static int ID_w5 = 8;
   public static int ID_w6 = 44;
   public static int ID_x = 1;
   public static int ID_x0 = 11;
   public static int ID_x2 = 12;
   public static int ID_x3 = 1;
   public static int ID_x4 = 6;
   public static int ID_x5 = 9;
   public static int ID_x6 = 45;
   public static int ID_y = 2;
   public static int ID_y0 = 12;
   public static int ID_y2 = 13;
   public static int ID_y4 = 7;
   public static int ID_y5 = 10;
   public static int ID_y6 = 46;
   public static int ID_z0 = 13;
   public static int ID_z1 = 0;
   public static int ID_z2 = 14;
   public static int ID_z4 = 8;
   /**
    * ID_y5 is 10 and ID_z5 is 12, so the run from ID_o5 to ID_z5 skips 11 and needs an array with
    * at least 13 entries to reach its last name.
    */
   public static int ID_z5 = 12;
   public static int ID_z6 = 47;
   /**
    * These fields hold null until the static block below assigns them; class initialization
    * completes before another class reads them, so ordinary callers see the built arrays. Readers
    * receive the array object itself, so writing an element changes it for every other reader as
    * well.
    */
   public static int[] STYLEABLE_a;
   public static int[] STYLEABLE_b;
   public static int[] STYLEABLE_c;
   public static int[] STYLEABLE_d;
   public static int[] STYLEABLE_e;
   public static int[] STYLEABLE_f;
   public static int[] STYLEABLE_g;
   public static int[] STYLEABLE_h;
   public static int[] STYLEABLE_i;
   public static int[] STYLEABLE_j;
   public static int[] STYLEABLE_k;
   public static int[] STYLEABLE_u;
   public static int[] STYLEABLE_v;
   public static int[] STYLEABLE_z;
   public static int[] STYLEABLE_A;
   public static int[] STYLEABLE_B;
   public static int[] STYLEABLE_C;
   public static int[] STYLEABLE_D;
   public static int[] STYLEABLE_E;
   public static int[] STYLEABLE_F;
   public static int[] STYLEABLE_G;
   public static int[] STYLEABLE_H;
   public static int[] STYLEABLE_I;
   public static int[] STYLEABLE_J;
   public static int[] STYLEABLE_h0;
   public static int[] STYLEABLE_i0;
   public static int[] STYLEABLE_j0;
   public static int[] STYLEABLE_k0;
   public static int[] STYLEABLE_l0;
   public static int[] STYLEABLE_b1;
   public static int[] STYLEABLE_c1;
   public static int[] STYLEABLE_d1;
   public static int[] STYLEABLE_g1;
   public static int[] STYLEABLE_k1;
   public static int[] STYLEABLE_l1;
   public static int[] STYLEABLE_m1;
   public static int[] STYLEABLE_n1;
   public static int[] STYLEABLE_o1;
   public static int[] STYLEABLE_p1;
   public static int[] STYLEABLE_q1;
   public static int[] STYLEABLE_r1;
   public static int[] STYLEABLE_s1;
   public static int[] STYLEABLE_t1;
   public static int[] STYLEABLE_u1;
   public static int[] STYLEABLE_v1;
   public static int[] STYLEABLE_w1;
   public static int[] STYLEABLE_x1;
   public static int[] STYLEABLE_y1;
   public static int[] STYLEABLE_B1;
   public static int[] STYLEABLE_C1;
   public static int[] STYLEABLE_E1;
   public static int[] STYLEABLE_F1;
   public static int[] STYLEABLE_G1;
   public static int[] STYLEABLE_H1;
   public static int[] STYLEABLE_L1;
   public static int[] STYLEABLE_M1;
   public static int[] STYLEABLE_N1;
   public static int[] STYLEABLE_O1;
   public static int[] STYLEABLE_P1;
   public static int[] STYLEABLE_Q1;
   public static int[] STYLEABLE_R1;
   public static int[] STYLEABLE_S1;
   public static int[] STYLEABLE_T1;
   public static int[] STYLEABLE_U1;
   public static int[] STYLEABLE_V1;
   public static int[] STYLEABLE_W1;
   public static int[] STYLEABLE_X1;
   public static int[] STYLEABLE_Y1;
   public static int[] STYLEABLE_Z1;
   public static int[] STYLEABLE_a2;
   public static int[] STYLEABLE_b2;
   public static int[] STYLEABLE_c2;
   public static int[] STYLEABLE_d2;
   public static int[] STYLEABLE_k2;
   public static int[] STYLEABLE_F2;
   public static int[] STYLEABLE_K2;
   public static int[] STYLEABLE_T2;
   public static int[] STYLEABLE_e3;
   public static int[] STYLEABLE_f3;
   public static int[] STYLEABLE_q3;
   public static int[] STYLEABLE_r3;
   public static int[] STYLEABLE_s3;
   public static int[] STYLEABLE_v3;
   public static int[] STYLEABLE_y3;
   public static int[] STYLEABLE_z3;
   public static int[] STYLEABLE_D3;
   public static int[] STYLEABLE_H3;
   public static int[] STYLEABLE_I3;
   public static int[] STYLEABLE_O3;
   public static int[] STYLEABLE_P3;
   public static int[] STYLEABLE_Q3;
   public static int[] STYLEABLE_R3;
   public static int[] STYLEABLE_S3;
   public static int[] STYLEABLE_T3;
   public static int[] STYLEABLE_U3;
   public static int[] STYLEABLE_V3;
   public static int[] STYLEABLE_W3;
   public static int[] STYLEABLE_X3;
   public static int[] STYLEABLE_Y3;
   public static int[] STYLEABLE_Z3;
   public static int[] STYLEABLE_a4;
   public static int[] STYLEABLE_b4;
   public static int[] STYLEABLE_c4;
   public static int[] STYLEABLE_d4;
   public static int[] STYLEABLE_e4;
   public static int[] STYLEABLE_f4;
   public static int[] STYLEABLE_g4;
   public static int[] STYLEABLE_i4;
   public static int[] STYLEABLE_j4;
   public static int[] STYLEABLE_k4;
   public static int[] STYLEABLE_l4;
   public static int[] STYLEABLE_m4;
   public static int[] STYLEABLE_o4;
   public static int[] STYLEABLE_p4;
   public static int[] STYLEABLE_q4;
   public static int[] STYLEABLE_B4;
   public static int[] STYLEABLE_L4;
   public static int[] STYLEABLE_R4;
   public static int[] STYLEABLE_S4;
   public static int[] STYLEABLE_T4;
   public static int[] STYLEABLE_e5;
   public static int[] STYLEABLE_f5;
   public static int[] STYLEABLE_g5;
   public static int[] STYLEABLE_h5;
   public static int[] STYLEABLE_i5;
   public static int[] STYLEABLE_j5;
   public static int[] STYLEABLE_k5;
   public static int[] STYLEABLE_l5;
   public static int[] STYLEABLE_m5;
   public static int[] STYLEABLE_n5;
   public static int[] STYLEABLE_B5;
   public static int[] STYLEABLE_D5;
   public static int[] STYLEABLE_W6;
   public static int[] STYLEABLE_a7;
   public static int[] STYLEABLE_b7;
   public static int[] STYLEABLE_c7;
   public static int[] STYLEABLE_d7;
   public static int[] STYLEABLE_e7;
   public static int[] STYLEABLE_f7;
   public static int[] STYLEABLE_g7;
   public static int[] STYLEABLE_h7;
   public static int[] STYLEABLE_i7;

   static {
      // STYLEABLE_a has 29 entries, positions 0 to 28, listed in ascending order. Inserting an id
      // shifts every later entry up by one, so any int used as a position past the insertion point
      // would then read a different attribute.
      STYLEABLE_a = new int[]{2130903111, 2130903118, 2130903119, 2130903354, 2130903355, 2130903356, 2130903357, 2130903358, 2130903359, 2130903400, 2130903419, 2130903420, 2130903451, 2130903569, 2130903578, 2130903584, 2130903585, 2130903589, 2130903608, 2130903632, 2130903759, 2130903888, 2130903954, 2130903961, 2130903962, 2130904102, 2130904106, 2130904238, 2130904252};
      // A single entry, so only position 0 is valid; any nonzero int from above throws
      // ArrayIndexOutOfBoundsException here.
      STYLEABLE_b = new int[]{16842931};
      STYLEABLE_c = new int[]{16843071};
      // Length zero: a loop over it does nothing and any index throws. Each new int[0] is a
      // distinct object, so STYLEABLE_d and STYLEABLE_z are equal by Arrays.equals but not by ==.
      STYLEABLE_d = new int[0];
      STYLEABLE_e = new int[]{2130903111, 2130903118, 2130903269, 2130903569, 2130904106, 2130904252};
      STYLEABLE_f = new int[]{2130903478, 2130903614};
      STYLEABLE_g = new int[]{16842994, 2130903184, 2130903187, 2130903748, 2130903749, 2130903884, 2130904026, 2130904034};
      // STYLEABLE_h and STYLEABLE_g5 hold the same six ids in the same order, yet each is built
      // with its own new expression, so they are different objects and writing an element of one
      // leaves the other unchanged.
      STYLEABLE_h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
      STYLEABLE_i = new int[]{16842960, 16843161};
      STYLEABLE_j = new int[]{16843161, 16843849, 16843850, 16843851};
      STYLEABLE_k = new int[]{16842964, 16843919, 16844096, 2130903451, 2130903479, 2130903735, 2130903736, 2130903737, 2130904092};
      STYLEABLE_u = new int[]{2130904082, 2130904083, 2130904088, 2130904089};
      STYLEABLE_v = new int[]{2130903731, 2130903732, 2130903733};
      STYLEABLE_z = new int[0];
      STYLEABLE_A = new int[]{16843033, 2130904071, 2130904235, 2130904236};
      STYLEABLE_B = new int[]{16843074, 2130904229, 2130904230, 2130904231};
      STYLEABLE_C = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
      // STYLEABLE_D has 22 entries, positions 0 to 21. Its first entry also opens STYLEABLE_C,
      // STYLEABLE_l0 and STYLEABLE_p4, so the same id can appear at position 0 of several arrays.
      STYLEABLE_D = new int[]{16842804, 2130903105, 2130903106, 2130903107, 2130903108, 2130903109, 2130903432, 2130903433, 2130903434, 2130903435, 2130903437, 2130903438, 2130903439, 2130903440, 2130903455, 2130903511, 2130903547, 2130903556, 2130903660, 2130903740, 2130904148, 2130904203};
      // STYLEABLE_E is one of the longest arrays here; its ids run in ascending order, so the two
      // eight-digit values occupy positions 0 and 1 and all ten-digit values follow them.
      STYLEABLE_E = new int[]{16842839, 16842926, 2130903045, 2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054, 2130903055, 2130903056, 2130903057, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903073, 2130903074, 2130903075, 2130903076, 2130903077, 2130903081, 2130903083, 2130903084, 2130903085, 2130903086, 2130903103, 2130903157, 2130903176, 2130903177, 2130903178, 2130903179, 2130903180, 2130903189, 2130903190, 2130903216, 2130903227, 2130903282, 2130903283, 2130903284, 2130903286, 2130903287, 2130903288, 2130903289, 2130903314, 2130903316, 2130903338, 2130903369, 2130903416, 2130903417, 2130903418, 2130903422, 2130903427, 2130903444, 2130903445, 2130903448, 2130903449, 2130903450, 2130903584, 2130903602, 2130903744, 2130903745, 2130903746, 2130903747, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757, 2130903758, 2130903915, 2130903916, 2130903917, 2130903953, 2130903955, 2130903969, 2130903971, 2130903972, 2130903973, 2130903999, 2130904000, 2130904001, 2130904002, 2130904063, 2130904064, 2130904113, 2130904171, 2130904173, 2130904174, 2130904175, 2130904177, 2130904178, 2130904179, 2130904180, 2130904191, 2130904192, 2130904255, 2130904256, 2130904258, 2130904259, 2130904295, 2130904310, 2130904311, 2130904312, 2130904313, 2130904314, 2130904315, 2130904316, 2130904317, 2130904318, 2130904319};
      STYLEABLE_F = new int[]{2130903112, 2130903122, 2130903123, 2130903124, 2130903125, 2130903126, 2130903128, 2130903129, 2130903130, 2130903131, 2130903132, 2130903133, 2130903134, 2130903135, 2130903136, 2130903586, 2130903587, 2130903816, 2130903894, 2130903896, 2130904293, 2130904294};
      STYLEABLE_G = new int[]{16843065, 2130903574, 2130903609, 2130903828, 2130904019, 2130904021, 2130904267, 2130904270, 2130904275};
      STYLEABLE_H = new int[]{2130903082, 2130903120, 2130903451, 2130903497, 2130903498, 2130903499, 2130903500, 2130903501, 2130903502, 2130903503, 2130903579, 2130903824, 2130903887, 2130903908, 2130903910, 2130903911, 2130903983};
      STYLEABLE_I = new int[]{16843072, 2130903344, 2130903626};
      STYLEABLE_J = new int[]{16843039, 16843040, 16843840, 2130903120, 2130903143, 2130903144, 2130903145, 2130903146, 2130903147, 2130903149, 2130903150, 2130903151, 2130903152, 2130903563, 2130903764, 2130903765, 2130903766, 2130903908, 2130903910, 2130903911, 2130903914, 2130904006, 2130904014, 2130904018};
      STYLEABLE_h0 = new int[]{2130903087};
      STYLEABLE_i0 = new int[]{2130903968, 2130904017};
      STYLEABLE_j0 = new int[]{16843071, 16843072, 2130903193, 2130903194, 2130903195, 2130903197, 2130903198, 2130903199, 2130903360, 2130903361, 2130903363, 2130903364, 2130903366};
      STYLEABLE_k0 = new int[]{16843016, 2130903213, 2130903214, 2130903215};
      // STYLEABLE_l0 has 42 entries, positions 0 to 41; the seven eight-digit values come first,
      // so the first ten-digit value sits at position 7.
      STYLEABLE_l0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903219, 2130903220, 2130903224, 2130903225, 2130903228, 2130903229, 2130903230, 2130903232, 2130903233, 2130903234, 2130903235, 2130903236, 2130903237, 2130903238, 2130903243, 2130903244, 2130903245, 2130903247, 2130903262, 2130903263, 2130903264, 2130903265, 2130903266, 2130903267, 2130903268, 2130903467, 2130903576, 2130903590, 2130903594, 2130903985, 2130904006, 2130904014, 2130904023, 2130904193, 2130904208};
      STYLEABLE_b1 = new int[]{2130903218, 2130903239, 2130903240, 2130903241, 2130904003, 2130904035, 2130904036};
      STYLEABLE_c1 = new int[]{2130903610, 2130903612, 2130903613};
      STYLEABLE_d1 = new int[]{2130903258, 2130903261};
      STYLEABLE_g1 = new int[]{2130903259, 2130903796, 2130904004};
      STYLEABLE_k1 = new int[]{2130903273, 2130903274, 2130903275, 2130903367, 2130903481, 2130903482, 2130903483, 2130903484, 2130903485, 2130903486, 2130903487, 2130903488, 2130903496, 2130903558, 2130903819, 2130903993, 2130903995, 2130904093, 2130904238, 2130904240, 2130904241, 2130904248, 2130904251, 2130904254};
      STYLEABLE_l1 = new int[]{2130903669, 2130903670};
      STYLEABLE_m1 = new int[]{16843173, 16843551, 16844359, 2130903088, 2130903656};
      STYLEABLE_n1 = new int[]{16843015, 2130903181, 2130903191, 2130903192};
      // STYLEABLE_o1, STYLEABLE_p1 and STYLEABLE_r1 share long runs of the same ids but differ in
      // length and in their leading entries, so a shared id usually lands at a different position
      // in each and a position cannot be carried from one array to another.
      STYLEABLE_o1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903091, 2130903094, 2130903138, 2130903139, 2130903140, 2130903212, 2130903349, 2130903350, 2130903431, 2130903527, 2130903528, 2130903529, 2130903530, 2130903531, 2130903532, 2130903533, 2130903534, 2130903535, 2130903536, 2130903537, 2130903538, 2130903539, 2130903541, 2130903542, 2130903543, 2130903544, 2130903545, 2130903565, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675, 2130903676, 2130903677, 2130903678, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684, 2130903685, 2130903686, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903692, 2130903693, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903708, 2130903709, 2130903710, 2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903729, 2130903734, 2130903878, 2130903879, 2130903923, 2130903946, 2130903951, 2130903963, 2130903964, 2130903965, 2130904278, 2130904280, 2130904282, 2130904301};
      STYLEABLE_p1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903138, 2130903139, 2130903140, 2130903212, 2130903251, 2130903252, 2130903253, 2130903254, 2130903255, 2130903346, 2130903349, 2130903350, 2130903527, 2130903528, 2130903529, 2130903530, 2130903531, 2130903532, 2130903533, 2130903534, 2130903535, 2130903536, 2130903537, 2130903538, 2130903539, 2130903541, 2130903542, 2130903543, 2130903544, 2130903545, 2130903565, 2130903663, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675, 2130903676, 2130903677, 2130903678, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684, 2130903685, 2130903686, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903692, 2130903693, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903708, 2130903709, 2130903710, 2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903729, 2130903730, 2130903734};
      STYLEABLE_q1 = new int[]{2130903352, 2130903950};
      STYLEABLE_r1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903091, 2130903094, 2130903138, 2130903139, 2130903140, 2130903212, 2130903345, 2130903349, 2130903350, 2130903415, 2130903431, 2130903527, 2130903528, 2130903529, 2130903530, 2130903531, 2130903532, 2130903533, 2130903534, 2130903535, 2130903536, 2130903537, 2130903538, 2130903539, 2130903541, 2130903542, 2130903543, 2130903544, 2130903545, 2130903565, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675, 2130903676, 2130903677, 2130903678, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684, 2130903685, 2130903686, 2130903687, 2130903688, 2130903690, 2130903691, 2130903692, 2130903693, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903708, 2130903709, 2130903710, 2130903711, 2130903713, 2130903714, 2130903715, 2130903716, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903729, 2130903734, 2130903878, 2130903879, 2130903923, 2130903946, 2130903951, 2130903965, 2130904280, 2130904282};
      STYLEABLE_s1 = new int[]{2130903655, 2130904091};
      STYLEABLE_t1 = new int[]{16842931, 2130903666, 2130903667, 2130903668, 2130903717, 2130903727, 2130903728};
      STYLEABLE_u1 = new int[]{2130903101, 2130903394, 2130903395, 2130903396, 2130903397, 2130903398, 2130903399, 2130903401, 2130903402, 2130903403, 2130903826};
      STYLEABLE_v1 = new int[]{2130903099, 2130903100, 2130903137, 2130903281, 2130903436, 2130903562, 2130904062, 2130904214};
      // The same id can sit at different positions in different arrays: 2130903451 is the only
      // entry here, position 0, but position 12 in STYLEABLE_a, counting 0 through 11 over the
      // twelve smaller ids before it.
      STYLEABLE_w1 = new int[]{2130903451};
      STYLEABLE_x1 = new int[]{2130903272, 2130903451, 2130903489, 2130903490, 2130903576, 2130904023, 2130904027};
      STYLEABLE_y1 = new int[]{2130903141, 2130903142};
      STYLEABLE_B1 = new int[]{16842766, 2130903120, 2130903121, 2130903156, 2130903451, 2130903467, 2130903504, 2130903505, 2130903576, 2130903588, 2130903818, 2130903960, 2130903985, 2130904006, 2130904014, 2130904023, 2130904289};
      // STYLEABLE_C1 holds one id, the same value as position 0 of STYLEABLE_y1, which adds a
      // second id at position 1.
      STYLEABLE_C1 = new int[]{2130903141};
      STYLEABLE_E1 = new int[]{2130903644, 2130903741};
      STYLEABLE_F1 = new int[]{2130903548, 2130903549, 2130903550, 2130903551, 2130903552, 2130903553, 2130903554};
      STYLEABLE_G1 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903546, 2130903555, 2130903556, 2130903557, 2130904287};
      STYLEABLE_H1 = new int[]{16843017, 16843264, 2130903560};
      STYLEABLE_L1 = new int[]{16842755, 16842960, 16842961};
      // STYLEABLE_M1 is STYLEABLE_L1 without its middle id, so 16842961 sits at position 2 in
      // STYLEABLE_L1 but at position 1 here; one position constant cannot serve both arrays.
      STYLEABLE_M1 = new int[]{16842755, 16842961};
      STYLEABLE_N1 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
      STYLEABLE_O1 = new int[]{16843173, 16844052};
      STYLEABLE_P1 = new int[]{2130903090, 2130903153, 2130903175, 2130903368, 2130903389, 2130903603, 2130903604, 2130903605, 2130903606, 2130903906, 2130903987, 2130903988, 2130903990, 2130904303};
      STYLEABLE_Q1 = new int[]{2130903764, 2130903765, 2130903766, 2130903908, 2130903910, 2130903911, 2130903914};
      // STYLEABLE_R1 has 19 entries: ten consecutive eight-digit values, two more eight-digit
      // values, then seven ten-digit ones, positions 0 to 18.
      STYLEABLE_R1 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903393, 2130903561, 2130903878, 2130903880, 2130904278, 2130904280, 2130904282};
      STYLEABLE_S1 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903393, 2130903561, 2130903878, 2130903880, 2130904280, 2130904282, 2130904305, 2130904306, 2130904307, 2130904308, 2130904309};
      STYLEABLE_T1 = new int[]{2130903393, 2130903431, 2130903561, 2130903653, 2130903880, 2130903923, 2130903925, 2130903926, 2130903927, 2130903928, 2130904037, 2130904280};
      // STYLEABLE_S1 and STYLEABLE_U1 both have 21 entries and agree at positions 0 to 15, then
      // differ: 2130904305 is position 16 in STYLEABLE_S1 but position 17 here, because this array
      // puts 2130904304 first.
      STYLEABLE_U1 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903393, 2130903561, 2130903878, 2130903880, 2130904280, 2130904282, 2130904304, 2130904305, 2130904306, 2130904307, 2130904308};
      STYLEABLE_V1 = new int[]{2130903561, 2130903880, 2130903881, 2130903882, 2130903897, 2130903899, 2130903900, 2130904284, 2130904285, 2130904286, 2130904297, 2130904298, 2130904299};
      // STYLEABLE_W1 has 76 entries, positions 0 to 75, so every int declared above, the largest
      // being 71, is in range for it.
      STYLEABLE_W1 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130903138, 2130903139, 2130903140, 2130903212, 2130903349, 2130903350, 2130903565, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675, 2130903676, 2130903677, 2130903678, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684, 2130903685, 2130903686, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903692, 2130903693, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903706, 2130903707, 2130903708, 2130903709, 2130903710, 2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903729, 2130903734, 2130903817, 2130903821, 2130903827, 2130903831};
      STYLEABLE_X1 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130903420, 2130903425, 2130903822, 2130904022};
      STYLEABLE_Y1 = new int[]{16842931, 16842996, 16842997, 16843137};
      STYLEABLE_Z1 = new int[]{2130903607, 2130903611};
      STYLEABLE_a2 = new int[]{16843436, 16843437};
      STYLEABLE_b2 = new int[]{2130903113, 2130903114, 2130903115, 2130903116};
      STYLEABLE_c2 = new int[]{2130903768, 2130903769, 2130903770, 2130903771, 2130903772, 2130903773};
      STYLEABLE_d2 = new int[]{16843296, 16843916, 2130904030, 2130904031, 2130904032, 2130904033};
      STYLEABLE_k2 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903120, 2130903121, 2130903377, 2130903451, 2130903589, 2130903591, 2130903592, 2130903593, 2130903595, 2130903596, 2130903985, 2130904006, 2130904014, 2130904094, 2130904095, 2130904253};
      STYLEABLE_F2 = new int[]{16842766, 2130903217, 2130904003, 2130904036};
      STYLEABLE_K2 = new int[]{16843277, 2130903404, 2130903405, 2130903406, 2130903407, 2130903893, 2130903970, 2130904320, 2130904321, 2130904322};
      STYLEABLE_T2 = new int[]{16843191, 16843192, 16843193, 16843194, 2130903623, 2130903637, 2130903638, 2130903645, 2130903646, 2130903650};
      STYLEABLE_e3 = new int[]{16843237, 2130903196, 2130903219, 2130903221, 2130903222, 2130903223, 2130903224, 2130903985, 2130904006, 2130904014, 2130904084, 2130904094, 2130904095};
      STYLEABLE_f3 = new int[]{16843015, 2130903181, 2130903183, 2130903185, 2130903186, 2130903191, 2130903211, 2130903226, 2130903468, 2130903475, 2130904291};
      STYLEABLE_q3 = new int[]{2130904085, 2130904087};
      STYLEABLE_r3 = new int[]{2130903421, 2130903423, 2130903424, 2130903426, 2130903661};
      STYLEABLE_s3 = new int[]{2130903191, 2130904291};
      STYLEABLE_v3 = new int[]{2130904006, 2130904014};
      STYLEABLE_y3 = new int[]{2130904217, 2130904218, 2130904219, 2130904271, 2130904272, 2130904273};
      STYLEABLE_z3 = new int[]{16843958, 16844159, 2130903740};
      STYLEABLE_D3 = new int[]{16842804, 16844159, 2130903740};
      STYLEABLE_H3 = new int[]{2130903260, 2130903654};
      STYLEABLE_I3 = new int[]{2130903760, 2130903762, 2130903887, 2130904103, 2130904239};
      STYLEABLE_O3 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
      STYLEABLE_P3 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903058, 2130903078, 2130903080, 2130903089, 2130903353, 2130903595, 2130903596, 2130903895, 2130904020, 2130904261};
      STYLEABLE_Q3 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903959, 2130904096};
      STYLEABLE_R3 = new int[]{2130903832, 2130903833, 2130903834, 2130903835, 2130903836, 2130903837};
      STYLEABLE_S3 = new int[]{2130903091, 2130903094, 2130903431, 2130903877, 2130903879, 2130903923, 2130903963, 2130903964, 2130903965, 2130904280};
      STYLEABLE_T3 = new int[]{2130903898, 2130903901};
      STYLEABLE_U3 = new int[]{2130903097, 2130903390, 2130903663, 2130903838, 2130903878, 2130904024};
      STYLEABLE_V3 = new int[]{2130903408, 2130903664};
      STYLEABLE_W3 = new int[]{2130904145, 2130904146, 2130904147};
      STYLEABLE_X3 = new int[]{16843093, 16843097, 16843173, 2130903763, 2130904006};
      STYLEABLE_Y3 = new int[]{2130903120, 2130903451, 2130903620, 2130903621, 2130903628, 2130903629, 2130903633, 2130903634, 2130903636, 2130903648, 2130903649, 2130903650, 2130903659, 2130903823};
      STYLEABLE_Z3 = new int[]{2130903568, 2130903631, 2130903825, 2130903908, 2130903914};
      // STYLEABLE_a4 has 35 entries, positions 0 to 34; the four eight-digit values fill positions
      // 0 to 3.
      STYLEABLE_a4 = new int[]{16842931, 16842964, 16842973, 16843039, 2130903159, 2130903423, 2130903424, 2130903442, 2130903451, 2130903568, 2130903621, 2130903625, 2130903627, 2130903628, 2130903629, 2130903630, 2130903636, 2130903637, 2130903638, 2130903639, 2130903640, 2130903641, 2130903642, 2130903643, 2130903647, 2130903650, 2130903651, 2130903823, 2130904006, 2130904014, 2130904097, 2130904098, 2130904099, 2130904100, 2130904262};
      STYLEABLE_b4 = new int[]{2130903257, 2130904144};
      STYLEABLE_c4 = new int[]{2130903102, 2130903428, 2130903429, 2130903430, 2130903738, 2130903813, 2130903820, 2130903883, 2130903891, 2130903903, 2130903986, 2130904066, 2130904067, 2130904068, 2130904069, 2130904070, 2130904263, 2130904264, 2130904265};
      STYLEABLE_d4 = new int[]{16843126, 16843465, 2130903905};
      // One entry, so only position 0 is in range; the same holds for STYLEABLE_g4, STYLEABLE_l4,
      // STYLEABLE_m4, STYLEABLE_h5, STYLEABLE_i5, STYLEABLE_k5, STYLEABLE_B5 and STYLEABLE_h7.
      STYLEABLE_e4 = new int[]{2130904081};
      STYLEABLE_f4 = new int[]{16842972, 16843551, 2130903705, 2130903878, 2130904301};
      STYLEABLE_g4 = new int[]{2130903796};
      STYLEABLE_i4 = new int[]{2130903829, 2130904292};
      STYLEABLE_j4 = new int[]{2130903907, 2130903913};
      STYLEABLE_k4 = new int[]{16842948, 16842987, 16842993, 2130903506, 2130903507, 2130903508, 2130903509, 2130903510, 2130903665, 2130903984, 2130904061, 2130904072};
      STYLEABLE_l4 = new int[]{2130903615};
      STYLEABLE_m4 = new int[]{2130903148};
      STYLEABLE_o4 = new int[]{16842804, 16843087, 16843088, 2130903409, 2130903411, 2130903451, 2130903559, 2130903577, 2130903887, 2130904094, 2130904095, 2130904237};
      // STYLEABLE_p4 has 27 entries, positions 0 to 26; seven eight-digit values lead, so the
      // first ten-digit value is at position 7.
      STYLEABLE_p4 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130903092, 2130903093, 2130903104, 2130903262, 2130903343, 2130903410, 2130903564, 2130903568, 2130903577, 2130903597, 2130903662, 2130903966, 2130903967, 2130903996, 2130903997, 2130903998, 2130904101, 2130904110, 2130904290, 2130904302};
      STYLEABLE_q4 = new int[]{2130903372, 2130903373, 2130903374, 2130903375, 2130903376, 2130903378, 2130903379, 2130903380, 2130903381, 2130903382};
      STYLEABLE_B4 = new int[]{2130903360, 2130903361, 2130903362, 2130903363, 2130903364, 2130903365, 2130903366, 2130904006, 2130904014, 2130904094, 2130904095};
      STYLEABLE_L4 = new int[]{16843039, 16843040, 16843840, 2130903120, 2130903143, 2130903371, 2130904006, 2130904014};
      // STYLEABLE_R4 has 25 entries, positions 0 to 24, with five eight-digit values in positions
      // 0 to 4.
      STYLEABLE_R4 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130903566, 2130903567, 2130903657, 2130903658, 2130903830, 2130904215, 2130904216, 2130904220, 2130904221, 2130904222, 2130904226, 2130904227, 2130904228, 2130904232, 2130904233, 2130904234, 2130904267, 2130904268, 2130904269, 2130904274};
      STYLEABLE_S4 = new int[]{2130904058, 2130904059, 2130904060};
      STYLEABLE_T4 = new int[]{16843039, 2130903079, 2130903095, 2130903117, 2130903120, 2130903121, 2130903451, 2130903814, 2130904006, 2130904014};
      STYLEABLE_e5 = new int[]{16842930, 16843126, 16843131, 16843362, 2130903954};
      STYLEABLE_f5 = new int[]{16842960, 2130903351};
      STYLEABLE_g5 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
      STYLEABLE_h5 = new int[]{16843161};
      STYLEABLE_i5 = new int[]{2130903412};
      STYLEABLE_j5 = new int[]{16843044, 16843045, 16843074, 2130904025, 2130904065, 2130904111, 2130904112, 2130904114, 2130904223, 2130904224, 2130904225, 2130904266, 2130904276, 2130904277};
      STYLEABLE_k5 = new int[]{2130904291};
      STYLEABLE_l5 = new int[]{16842754, 16842994, 16843087};
      // STYLEABLE_m5 has 27 entries: 22 consecutive ids at positions 0 to 21, then five more with
      // small gaps between them, at positions 22 to 26.
      STYLEABLE_m5 = new int[]{2130904115, 2130904116, 2130904117, 2130904118, 2130904119, 2130904120, 2130904121, 2130904122, 2130904123, 2130904124, 2130904125, 2130904126, 2130904127, 2130904128, 2130904129, 2130904130, 2130904131, 2130904132, 2130904133, 2130904134, 2130904135, 2130904136, 2130904138, 2130904139, 2130904141, 2130904142, 2130904143};
      // STYLEABLE_n5 has 16 entries, positions 0 to 15; twelve eight-digit values lead, so the
      // ten-digit values occupy positions 12 to 15.
      STYLEABLE_n5 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903547, 2130903556, 2130904148, 2130904203};
      STYLEABLE_B5 = new int[]{2130904198};
      // STYLEABLE_D5 has exactly 72 entries, positions 0 to 71; seven eight-digit values lead,
      // followed by ten-digit values in runs of consecutive ids.
      STYLEABLE_D5 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903164, 2130903165, 2130903166, 2130903167, 2130903168, 2130903169, 2130903170, 2130903171, 2130903172, 2130903173, 2130903174, 2130903383, 2130903384, 2130903385, 2130903386, 2130903387, 2130903388, 2130903457, 2130903458, 2130903459, 2130903460, 2130903461, 2130903462, 2130903463, 2130903464, 2130903469, 2130903470, 2130903471, 2130903472, 2130903473, 2130903474, 2130903476, 2130903477, 2130903480, 2130903570, 2130903571, 2130903572, 2130903573, 2130903580, 2130903581, 2130903582, 2130903583, 2130903918, 2130903919, 2130903920, 2130903921, 2130903922, 2130903947, 2130903948, 2130903949, 2130903956, 2130903957, 2130903958, 2130904006, 2130904014, 2130904074, 2130904075, 2130904076, 2130904077, 2130904078, 2130904079, 2130904080, 2130904107, 2130904108, 2130904109};
      STYLEABLE_W6 = new int[]{16842804, 2130903465, 2130903466};
      // STYLEABLE_a7 has 30 entries, positions 0 to 29; the two eight-digit values fill positions
      // 0 and 1.
      STYLEABLE_a7 = new int[]{16842927, 16843072, 2130903182, 2130903270, 2130903271, 2130903354, 2130903355, 2130903356, 2130903357, 2130903358, 2130903359, 2130903759, 2130903761, 2130903815, 2130903823, 2130903885, 2130903886, 2130903954, 2130904102, 2130904104, 2130904105, 2130904238, 2130904242, 2130904243, 2130904244, 2130904245, 2130904246, 2130904247, 2130904249, 2130904250};
      STYLEABLE_b7 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903120};
      STYLEABLE_c7 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130904278};
      STYLEABLE_d7 = new int[]{16842960, 2130903110, 2130903347, 2130903348, 2130903446, 2130903664, 2130903875, 2130903923, 2130904073, 2130904279, 2130904281};
      STYLEABLE_e7 = new int[]{2130903351, 2130903979, 2130903980, 2130903981, 2130903982};
      STYLEABLE_f7 = new int[]{16842752, 16842970, 2130903909, 2130903912, 2130904213};
      STYLEABLE_g7 = new int[]{16842964, 2130903120, 2130903121};
      STYLEABLE_h7 = new int[]{16842948};
      // STYLEABLE_i7 is the last array assigned, with three entries at positions 0 to 2; once this
      // line runs, class initialization is complete and the arrays are visible to other classes.
      STYLEABLE_i7 = new int[]{16842960, 16842994, 16842995};
   }
}
