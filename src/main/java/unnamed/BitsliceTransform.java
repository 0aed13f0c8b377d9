/*
 * Runs one fixed, branch-free network of AND, OR, XOR and AND-NOT steps over the numbered fields
 * of a BitsliceState and leaves every result in those fields. The class keeps a reference to a
 * single state object. transform copies that reference to a local and then performs a long
 * straight-line run of assignments, where each step reads fields set by earlier steps or present
 * at entry. Some fields are folded in with XOR once and then serve as stable operands, while
 * others are scratch slots overwritten many times. Only bitwise operators are used, so each bit
 * position is computed independently of the others, and callers see the effect only through the
 * state.
 */
package unnamed;

/**
 * Holds no data beyond the state reference, and the work done depends only on that state's fields;
 * the byte-array signature comes from BlockTransform.
 */
final class BitsliceTransform implements BlockTransform {
    /**
     * Reference to the mutable state that transform reads and rewrites in place. It is assigned
     * once by the constructor and never reassigned, so every call on one instance acts on the same
     * object and sees the values left there by earlier calls.
     */
    private BitsliceState state;

    /**
     * Stores the reference exactly as passed, without copying it and without a null check; with a
     * null state, transform throws NullPointerException at its first field access.
     */
    private BitsliceTransform(BitsliceState state) {
        this.state = state;
    }

    /**
     * Creates instances by delegating to the private constructor, so the new object holds the
     * given state object itself, and any other holder of that object observes the changes
     * transform makes.
     */
    BitsliceTransform(BitsliceState state, byte accessMarker) {
        this(state);
    }

    /**
     * Applies a fixed sequence of bitwise operations to the shared state.
     * Neither array argument is read or written.
     */
    @Override
    public final void transform(byte[] input, byte[] output) {
        // Every later step is a read-modify-write on fields of this one shared object, so two
        // calls on the same state must not run at the same time, or their intermediate writes
        // would interleave.
        BitsliceState state = this.state;

        // Fields such as r03, r17 and r64 are read before this method writes them, so the outcome
        // depends on their values at entry, including values a previous call left in the state.
        // Per bit, r00 here is 1 only where r01 is 1 and r02 is 0.
        state.r00 = state.r01 & ~state.r02;
        state.r03 = state.r00 ^ state.r03;
        state.r00 = state.r04 | state.r02;
        state.r00 = state.r05 ^ state.r00;
        state.r06 = state.r02 ^ state.r01;
        state.r07 = state.r06 ^ state.r04;
        state.r08 = state.r06 & ~state.r04;
        state.r09 = state.r02 & state.r01;
        // These two steps leave r09 & r04 in r10: the AND-NOT keeps the bits of r09 outside r04,
        // and the XOR with r09 clears them again. Example with r09 = 1100 and r04 = 1010: 1100 &
        // 0101 = 0100, then 1100 ^ 0100 = 1000.
        state.r10 = state.r09 & ~state.r04;
        state.r10 = state.r09 ^ state.r10;
        state.r11 = state.r04 | state.r09;
        state.r11 = state.r05 ^ state.r11;
        // Computes r04 | r09 again, as r11 did two steps earlier, because r11 has since been XORed
        // with r05; r12 keeps the plain OR for its later combination with r71 and r08.
        state.r12 = state.r04 | state.r09;
        state.r13 = state.r01 & ~state.r09;
        state.r14 = state.r04 | state.r13;
        state.r14 = state.r05 ^ state.r14;
        // r15 and r16 both start from r09 & ~r04 and differ only in their XOR partner, r02 versus
        // r01.
        state.r15 = state.r09 & ~state.r04;
        state.r15 = state.r02 ^ state.r15;
        state.r16 = state.r09 & ~state.r04;
        state.r16 = state.r01 ^ state.r16;
        // r18 is assigned only once in the whole method, much further down. This use and the next
        // few therefore read its entry value, and every step after that assignment reads the
        // updated one; moving steps across that point changes the result.
        state.r17 &= ~state.r18;
        state.r17 = state.r19 ^ state.r17;
        state.r20 = state.r18 | state.r20;
        state.r20 = state.r21 ^ state.r20;
        state.r20 = state.r22 & ~state.r20;
        state.r20 = state.r17 ^ state.r20;
        state.r23 = state.r20 ^ state.r23;
        state.r20 = state.r24 & state.r18;
        state.r20 = state.r25 ^ state.r20;
        // Chain of folds: r26, r27, r28 and r29 each XOR the previous link into their own entry
        // value, so r29 ends as r20 ^ r26 ^ r27 ^ r28 ^ r29 over the entry values. r29 is written
        // nowhere else, so every later step reads this value.
        state.r26 = state.r20 ^ state.r26;
        state.r27 = state.r26 ^ state.r27;
        state.r28 = state.r27 ^ state.r28;
        state.r29 = state.r28 ^ state.r29;
        // Right after serving the chain, r28, r27 and r26 are reused for new values built from r29
        // and r30. None of the three is written again until the r138 group combines them further,
        // so they carry these values across all the work in between.
        state.r28 = state.r30 & ~state.r29;
        state.r27 = state.r29 | state.r30;
        state.r26 = state.r29 | state.r30;
        // Since r26 = r29 | r30 at this point, XOR with r30 leaves r29 & ~r30. Per bit: r29 = 1
        // with r30 = 0 gives 1 ^ 0 = 1; r29 = 1 with r30 = 1 gives 1 ^ 1 = 0; r29 = 0 gives r30 ^
        // r30 = 0.
        state.r26 = state.r30 ^ state.r26;
        state.r26 = state.r31 & ~state.r26;
        state.r26 &= ~state.r32;
        state.r33 = state.r29 | state.r33;
        state.r34 &= ~state.r18;
        state.r34 = state.r35 ^ state.r34;
        state.r36 = state.r34 ^ state.r36;
        // r37 takes its first new value here and is rewritten only once more, near the end, so
        // every use up to then reads this value. r36 is overwritten on the next step, which is
        // valid only because it has already been folded in.
        state.r37 = state.r36 ^ state.r37;
        state.r36 = state.r37 & state.r38;
        state.r39 = state.r36 ^ state.r39;
        state.r39 |= state.r40;
        state.r39 = state.r37 ^ state.r39;
        state.r34 = state.r31 & state.r36;
        state.r34 = state.r36 ^ state.r34;
        state.r41 = state.r34 ^ state.r41;
        state.r41 = state.r29 | state.r41;
        // r34 serves as a scratch slot here; its previous value was consumed by the fold into r41
        // just before, so this reuse depends on that order.
        state.r34 = state.r38 & ~state.r36;
        state.r35 = state.r31 & ~state.r34;
        state.r20 = state.r31 & ~state.r34;
        state.r20 = state.r40 & ~state.r20;
        state.r17 = state.r34 ^ state.r31;
        state.r21 = state.r38 & ~state.r37;
        state.r21 = state.r31 & state.r21;
        state.r19 = state.r40 & ~state.r21;
        state.r42 = state.r37 ^ state.r42;
        state.r43 = state.r42 | state.r40;
        state.r43 = state.r29 | state.r43;
        state.r43 = state.r42 ^ state.r43;
        state.r43 = state.r44 | state.r43;
        state.r42 = state.r31 & state.r37;
        state.r45 = state.r42 & ~state.r40;
        state.r46 = state.r37 & ~state.r38;
        state.r47 = state.r46 ^ state.r47;
        state.r46 = state.r40 & state.r47;
        state.r46 = state.r29 | state.r46;
        state.r48 = state.r37 | state.r38;
        state.r49 = state.r48 ^ state.r49;
        state.r20 = state.r49 ^ state.r20;
        state.r41 = state.r20 ^ state.r41;
        state.r19 = state.r48 ^ state.r19;
        state.r19 &= ~state.r29;
        state.r20 = state.r40 & ~state.r37;
        // r49 is reused; its previous content was folded into r20 above, and from here on it holds
        // r37 ^ r38 for the following group.
        state.r49 = state.r37 ^ state.r38;
        state.r50 = state.r31 & state.r49;
        state.r50 = state.r34 ^ state.r50;
        state.r50 = state.r40 & ~state.r50;
        state.r50 = state.r42 ^ state.r50;
        state.r50 &= ~state.r29;
        state.r50 = state.r45 ^ state.r50;
        state.r50 = state.r44 | state.r50;
        state.r50 = state.r41 ^ state.r50;
        // r51 is assigned only here: the whole r50 sequence before it is folded into the entry
        // value of r51, and later steps read the result as a fixed operand.
        state.r51 = state.r50 ^ state.r51;
        state.r52 = state.r49 ^ state.r52;
        state.r52 ^= state.r40;
        state.r35 = state.r49 ^ state.r35;
        state.r35 &= ~state.r40;
        state.r35 = state.r17 ^ state.r35;
        state.r33 = state.r35 ^ state.r33;
        state.r35 = state.r40 & state.r49;
        state.r35 = state.r17 ^ state.r35;
        state.r19 = state.r35 ^ state.r19;
        state.r35 = state.r31 & state.r49;
        state.r35 = state.r36 ^ state.r35;
        state.r35 |= state.r40;
        state.r35 = state.r47 ^ state.r35;
        state.r46 = state.r35 ^ state.r46;
        state.r46 &= ~state.r44;
        state.r46 = state.r33 ^ state.r46;
        // r53 likewise receives its single update here, and from now on it is an operand in the
        // r108, r86 and r135 groups.
        state.r53 = state.r46 ^ state.r53;
        state.r46 = state.r31 & ~state.r49;
        state.r46 = state.r48 ^ state.r46;
        state.r46 |= state.r40;
        state.r46 = state.r21 ^ state.r46;
        state.r46 &= ~state.r29;
        state.r46 = state.r52 ^ state.r46;
        state.r43 = state.r46 ^ state.r43;
        state.r54 = state.r43 ^ state.r54;
        state.r55 = state.r49 ^ state.r55;
        state.r20 = state.r55 ^ state.r20;
        state.r20 = state.r29 | state.r20;
        state.r20 = state.r39 ^ state.r20;
        state.r20 |= state.r44;
        state.r20 = state.r19 ^ state.r20;
        // r56 is written only here. r20 then becomes r57 | r56 and keeps that value until the r133
        // group XORs r58 into it.
        state.r56 = state.r20 ^ state.r56;
        state.r20 = state.r57 | state.r56;
        state.r58 = state.r59 | state.r58;
        state.r58 = state.r60 ^ state.r58;
        state.r61 = state.r58 ^ state.r61;
        // r61 has just been updated from r58. This step and the following r64, r67, r69, r93, r95
        // and r113 steps each combine that r61 with the field's own entry value, as r61 & field or
        // r61 & ~field, before XORing in a partner field.
        state.r62 &= state.r61;
        state.r62 = state.r63 ^ state.r62;
        state.r64 = state.r61 & ~state.r64;
        state.r64 = state.r65 ^ state.r64;
        state.r64 &= ~state.r66;
        state.r67 = state.r61 & ~state.r67;
        state.r67 = state.r68 ^ state.r67;
        state.r69 = state.r61 & ~state.r69;
        state.r69 = state.r70 ^ state.r69;
        state.r69 = state.r66 | state.r69;
        state.r69 = state.r62 ^ state.r69;
        // r71 is updated here and then used as a mask by many of the following steps. It is
        // rewritten once more by the fold of r114, and steps after that see the second value.
        state.r71 = state.r69 ^ state.r71;
        state.r69 = state.r71 | state.r05;
        state.r69 = state.r72 ^ state.r69;
        state.r69 = state.r23 & ~state.r69;
        // r07 still holds r06 ^ r04 from the first block and now also absorbs r71.
        state.r07 ^= state.r71;
        state.r72 = state.r71 & ~state.r73;
        state.r72 = state.r10 ^ state.r72;
        state.r62 = state.r72 & state.r23;
        state.r62 = state.r72 ^ state.r62;
        state.r62 = state.r74 & ~state.r62;
        state.r12 = state.r71 | state.r12;
        state.r12 = state.r08 ^ state.r12;
        state.r12 = state.r23 & state.r12;
        state.r11 &= ~state.r71;
        state.r11 = state.r75 ^ state.r11;
        state.r11 = state.r23 & ~state.r11;
        state.r00 = state.r71 & ~state.r00;
        state.r00 = state.r73 ^ state.r00;
        state.r11 = state.r00 ^ state.r11;
        state.r76 &= ~state.r71;
        state.r76 = state.r04 ^ state.r76;
        state.r69 = state.r76 ^ state.r69;
        state.r69 = state.r74 & state.r69;
        state.r10 &= ~state.r71;
        state.r10 = state.r09 ^ state.r10;
        state.r10 = state.r23 & ~state.r10;
        state.r10 = state.r07 ^ state.r10;
        state.r69 = state.r10 ^ state.r69;
        state.r25 = state.r69 ^ state.r25;
        // r69, r10 and r76 all start as r77 | r25, and later paths reshape each one differently;
        // r07 gets r77 & ~r25. The r00 pair that follows yields r25 & ~r77, because OR followed by
        // XOR with r77 removes the bits of r77. Example: r25 = 1, r77 = 1 gives 1 ^ 1 = 0.
        state.r69 = state.r77 | state.r25;
        state.r10 = state.r77 | state.r25;
        state.r07 = state.r77 & ~state.r25;
        state.r76 = state.r77 | state.r25;
        state.r00 = state.r25 | state.r77;
        state.r00 = state.r77 ^ state.r00;
        state.r05 = state.r71 | state.r05;
        state.r05 = state.r03 ^ state.r05;
        state.r14 = state.r71 | state.r14;
        state.r14 = state.r73 ^ state.r14;
        state.r12 = state.r14 ^ state.r12;
        state.r14 = state.r78 & ~state.r71;
        state.r73 &= ~state.r71;
        state.r73 = state.r15 ^ state.r73;
        // r15 = r71 | r79 first feeds r03 and r75, which both become r78 & r15. Only then does r15
        // &= ~r79 narrow it to r71 & ~r79, so both ANDs must come before that narrowing.
        state.r15 = state.r71 | state.r79;
        state.r03 = state.r78 & state.r15;
        state.r75 = state.r78 & state.r15;
        state.r15 &= ~state.r79;
        state.r03 = state.r15 ^ state.r03;
        state.r03 = state.r01 & ~state.r03;
        state.r15 = state.r78 & ~state.r71;
        state.r72 = state.r78 & state.r71;
        state.r70 = state.r79 & ~state.r71;
        state.r75 = state.r70 ^ state.r75;
        state.r80 = state.r75 ^ state.r80;
        state.r80 = state.r81 & state.r80;
        state.r70 = state.r78 & state.r70;
        state.r70 = state.r79 ^ state.r70;
        state.r75 = state.r71 & state.r79;
        state.r72 = state.r75 ^ state.r72;
        state.r72 = state.r01 & ~state.r72;
        state.r72 = state.r70 ^ state.r72;
        state.r68 = state.r78 & state.r75;
        state.r68 = state.r01 & ~state.r68;
        state.r68 = state.r82 ^ state.r68;
        state.r80 = state.r68 ^ state.r80;
        state.r68 = state.r80 | state.r83;
        state.r80 = state.r83 & state.r80;
        state.r82 = state.r78 & ~state.r75;
        state.r82 = state.r01 & ~state.r82;
        state.r65 = state.r78 & ~state.r75;
        state.r65 = state.r71 ^ state.r65;
        state.r84 = state.r65 ^ state.r84;
        state.r84 = state.r81 & ~state.r84;
        state.r15 = state.r75 ^ state.r15;
        state.r65 = state.r01 & state.r15;
        state.r65 = state.r70 ^ state.r65;
        state.r65 = state.r81 & ~state.r65;
        state.r15 = state.r01 & state.r15;
        state.r75 = state.r79 & ~state.r75;
        state.r14 = state.r75 ^ state.r14;
        state.r15 = state.r14 ^ state.r15;
        state.r15 = state.r81 & ~state.r15;
        state.r15 = state.r72 ^ state.r15;
        state.r75 = state.r78 & ~state.r75;
        state.r75 = state.r71 ^ state.r75;
        state.r03 = state.r75 ^ state.r03;
        state.r84 = state.r03 ^ state.r84;
        state.r03 = state.r84 | state.r83;
        state.r03 = state.r15 ^ state.r03;
        // After it absorbs r61 here, r03 is not written again; the r76 step and the r132 group use
        // it as a mask.
        state.r03 ^= state.r61;
        state.r76 = state.r03 & ~state.r76;
        state.r84 = state.r83 & state.r84;
        state.r84 = state.r15 ^ state.r84;
        // This is the only assignment to r18. The steps above used its entry value, and every step
        // below, including the r151 and r24 groups, uses this one.
        state.r18 = state.r84 ^ state.r18;
        state.r84 = state.r00 & ~state.r18;
        state.r82 = state.r75 ^ state.r82;
        state.r65 = state.r82 ^ state.r65;
        state.r80 = state.r65 ^ state.r80;
        // r85 and r86 are each assigned only here, from the r80 and r68 results that share r65.
        state.r85 = state.r80 ^ state.r85;
        state.r68 = state.r65 ^ state.r68;
        state.r86 = state.r68 ^ state.r86;
        // r68 first keeps r86 & ~r53, and XOR with r53 then turns it into r53 | r86; r65 becomes
        // r86 & r53. Per bit with r86 = 1 and r53 = 0: r68 = 0 ^ 1 = 1 and r65 = 0.
        state.r68 = state.r86 & ~state.r53;
        state.r68 = state.r53 ^ state.r68;
        state.r65 = state.r86 & state.r53;
        state.r06 = state.r71 | state.r06;
        state.r06 = state.r16 ^ state.r06;
        state.r06 = state.r23 & ~state.r06;
        state.r06 = state.r73 ^ state.r06;
        state.r62 = state.r06 ^ state.r62;
        state.r87 = state.r62 ^ state.r87;
        state.r88 = state.r71 | state.r88;
        state.r88 = state.r08 ^ state.r88;
        state.r88 = state.r23 & ~state.r88;
        state.r88 = state.r13 ^ state.r88;
        state.r88 = state.r74 & ~state.r88;
        state.r88 = state.r12 ^ state.r88;
        state.r89 = state.r88 ^ state.r89;
        // From r89 and r90 this group builds the per-bit cases. r88 = r89 & r90, r12 and r62 = r90
        // & ~r89, r13 and r80 = r89 & ~r90, r73 = r89 ^ r90, and r16 = r89 | r90.
        state.r88 = state.r89 & state.r90;
        state.r12 = state.r90 & ~state.r88;
        state.r13 = state.r89 & ~state.r90;
        state.r08 = state.r13 & ~state.r56;
        state.r62 = state.r90 & ~state.r89;
        state.r06 = state.r56 & state.r62;
        state.r73 = state.r89 ^ state.r90;
        state.r16 = state.r90 | state.r89;
        state.r80 = state.r16 & ~state.r90;
        state.r09 = state.r71 | state.r09;
        state.r09 = state.r91 ^ state.r09;
        state.r09 &= state.r23;
        state.r09 = state.r05 ^ state.r09;
        state.r09 &= state.r74;
        state.r09 = state.r11 ^ state.r09;
        // r92 is assigned only here and is split against r108 further down.
        state.r92 = state.r09 ^ state.r92;
        state.r93 = state.r61 & ~state.r93;
        state.r93 = state.r94 ^ state.r93;
        state.r93 = state.r66 | state.r93;
        state.r95 = state.r61 & state.r95;
        state.r95 = state.r96 ^ state.r95;
        state.r64 = state.r95 ^ state.r64;
        state.r97 = state.r64 ^ state.r97;
        // r64 is set directly from r97 ^ r98, because its previous value has just been folded into
        // r97. r98 still holds its entry value here, since it is assigned only at the very end.
        state.r64 = state.r97 ^ state.r98;
        state.r95 = state.r64 & state.r99;
        state.r95 = state.r100 ^ state.r95;
        state.r101 = state.r95 ^ state.r101;
        state.r95 = state.r97 & ~state.r74;
        state.r100 = state.r74 | state.r95;
        state.r100 &= ~state.r98;
        // r96 = r95 & ~r98 followed by XOR with r95 leaves r95 & r98, which the next step limits
        // to the bits of r99.
        state.r96 = state.r95 & ~state.r98;
        state.r96 = state.r95 ^ state.r96;
        state.r96 &= state.r99;
        state.r94 = state.r95 ^ state.r98;
        state.r94 = state.r99 & state.r94;
        state.r95 = state.r98 | state.r95;
        state.r09 = state.r97 ^ state.r74;
        state.r102 = state.r09 ^ state.r102;
        state.r11 = state.r97 & ~state.r98;
        state.r103 = state.r11 ^ state.r103;
        state.r103 &= ~state.r104;
        state.r11 = state.r97 & ~state.r98;
        state.r11 = state.r09 ^ state.r11;
        state.r11 &= state.r99;
        state.r11 = state.r100 ^ state.r11;
        state.r11 = state.r104 | state.r11;
        state.r100 = state.r97 | state.r74;
        state.r05 = state.r99 & ~state.r100;
        state.r05 = state.r64 ^ state.r05;
        state.r105 = state.r05 ^ state.r105;
        state.r100 = state.r98 | state.r100;
        state.r100 = state.r97 ^ state.r100;
        state.r05 = state.r74 & ~state.r97;
        state.r64 = state.r74 & ~state.r05;
        state.r64 = state.r98 | state.r64;
        state.r64 = state.r05 ^ state.r64;
        state.r64 = state.r99 & state.r64;
        state.r64 = state.r09 ^ state.r64;
        state.r106 = state.r64 ^ state.r106;
        state.r107 = state.r05 ^ state.r107;
        state.r107 &= ~state.r104;
        state.r107 = state.r96 ^ state.r107;
        state.r107 = state.r23 & ~state.r107;
        state.r107 = state.r105 ^ state.r107;
        // r108 is assigned only here.
        state.r108 = state.r107 ^ state.r108;
        // r108 is split against r92 into per-bit cases. r107 = r108 & ~r92, r105 and r64 = r108 &
        // r92, r82 = r92 & ~r108, r91 and r75 = r92 | r108, r15 = r92 ^ r108.
        state.r107 = state.r108 & ~state.r92;
        state.r105 = state.r108 & ~state.r107;
        state.r96 = state.r53 | state.r108;
        state.r64 = state.r108 & state.r92;
        state.r09 = state.r64 & state.r53;
        state.r91 = state.r92 | state.r108;
        state.r82 = state.r92 & ~state.r108;
        state.r75 = state.r82 | state.r108;
        state.r15 = state.r92 ^ state.r108;
        state.r72 = state.r53 | state.r15;
        state.r05 = state.r98 | state.r05;
        state.r94 = state.r05 ^ state.r94;
        state.r109 = state.r94 ^ state.r109;
        state.r109 = state.r23 & state.r109;
        state.r109 = state.r106 ^ state.r109;
        // r22 takes its only update here; it later masks r105, r149, r110, r91, r64, r150, r20 and
        // r70.
        state.r22 = state.r109 ^ state.r22;
        state.r109 = state.r97 & state.r74;
        state.r95 = state.r109 ^ state.r95;
        state.r95 = state.r99 | state.r95;
        state.r95 = state.r110 ^ state.r95;
        state.r111 = state.r95 ^ state.r111;
        state.r111 &= state.r23;
        state.r111 = state.r101 ^ state.r111;
        // r112 gets its only assignment here, and together with r56 and r57 it drives the masks
        // that follow and the r133 group.
        state.r112 = state.r111 ^ state.r112;
        state.r111 = state.r112 | state.r57;
        state.r111 = state.r56 & ~state.r111;
        state.r101 = state.r112 | state.r56;
        state.r95 = state.r112 | state.r57;
        state.r110 = state.r57 & ~state.r112;
        state.r106 = state.r110 & ~state.r56;
        state.r110 &= ~state.r56;
        state.r94 = state.r57 & ~state.r112;
        state.r109 &= ~state.r98;
        state.r05 = state.r109 & state.r99;
        state.r05 = state.r102 ^ state.r05;
        state.r103 = state.r05 ^ state.r103;
        state.r103 = state.r23 & ~state.r103;
        state.r109 = state.r99 & ~state.r109;
        state.r109 = state.r100 ^ state.r109;
        state.r11 = state.r109 ^ state.r11;
        state.r103 = state.r11 ^ state.r103;
        // r135 receives its single fold here, and r103 then becomes r135 & ~r53.
        state.r135 = state.r103 ^ state.r135;
        state.r103 = state.r135 & ~state.r53;
        state.r113 = state.r61 & ~state.r113;
        state.r113 = state.r114 ^ state.r113;
        state.r93 = state.r113 ^ state.r93;
        // r115 gets its first update from the r93 and r113 chain and masks most of this group. It
        // is folded again later from r69, and r125 is then paired with the new value.
        state.r115 = state.r93 ^ state.r115;
        state.r93 = state.r40 & ~state.r115;
        state.r93 = state.r116 ^ state.r93;
        state.r93 &= ~state.r117;
        state.r118 = state.r115 | state.r118;
        state.r118 = state.r119 ^ state.r118;
        state.r118 ^= state.r117;
        state.r113 = state.r120 & ~state.r115;
        state.r113 = state.r121 ^ state.r113;
        state.r114 = state.r115 | state.r119;
        state.r114 = state.r40 ^ state.r114;
        state.r122 = state.r114 ^ state.r122;
        state.r114 = state.r123 & ~state.r115;
        state.r114 = state.r120 ^ state.r114;
        state.r114 &= state.r117;
        state.r11 = state.r115 | state.r123;
        state.r11 = state.r119 ^ state.r11;
        state.r11 = state.r117 | state.r11;
        state.r109 = state.r115 | state.r123;
        state.r100 = state.r121 ^ state.r115;
        state.r100 = state.r117 & ~state.r100;
        state.r100 = state.r109 ^ state.r100;
        state.r100 = state.r37 | state.r100;
        state.r109 = state.r40 & ~state.r115;
        state.r109 = state.r117 | state.r109;
        // r05 = r116 & ~r115 followed by XOR with r116 leaves r116 & r115. Example: r116 = 1 and
        // r115 = 1 gives 1 ^ 0 = 1, while r116 = 1 and r115 = 0 gives 1 ^ 1 = 0.
        state.r05 = state.r116 & ~state.r115;
        state.r05 = state.r116 ^ state.r05;
        state.r124 = state.r05 ^ state.r124;
        state.r124 = state.r37 | state.r124;
        state.r93 = state.r05 ^ state.r93;
        state.r93 = state.r37 | state.r93;
        state.r114 = state.r05 ^ state.r114;
        state.r114 &= ~state.r37;
        state.r114 = state.r115 ^ state.r114;
        state.r114 = state.r125 & ~state.r114;
        state.r126 = state.r05 ^ state.r126;
        state.r05 = state.r117 | state.r115;
        state.r100 = state.r05 ^ state.r100;
        state.r100 = state.r125 & ~state.r100;
        state.r05 = state.r121 & ~state.r115;
        state.r05 = state.r123 ^ state.r05;
        state.r05 &= state.r117;
        state.r05 = state.r123 ^ state.r05;
        state.r05 = state.r37 | state.r05;
        state.r102 = state.r115 | state.r119;
        // r116 is changed in place only after its entry value has served the r93 and r05 steps
        // above, so those steps must stay before this one.
        state.r116 &= ~state.r115;
        state.r116 = state.r120 ^ state.r116;
        state.r127 = state.r116 ^ state.r127;
        state.r127 &= ~state.r37;
        state.r127 = state.r118 ^ state.r127;
        state.r118 = state.r128 & ~state.r115;
        state.r118 = state.r40 ^ state.r118;
        state.r118 &= state.r117;
        state.r118 = state.r102 ^ state.r118;
        state.r124 = state.r118 ^ state.r124;
        state.r121 &= ~state.r115;
        state.r121 = state.r119 ^ state.r121;
        state.r119 = state.r117 & ~state.r121;
        state.r119 = state.r113 ^ state.r119;
        state.r05 = state.r119 ^ state.r05;
        state.r100 = state.r05 ^ state.r100;
        // r129 is written only here, from the r100 chain, and it is an operand throughout the r24
        // section.
        state.r129 = state.r100 ^ state.r129;
        state.r109 = state.r121 ^ state.r109;
        state.r93 = state.r109 ^ state.r93;
        state.r114 = state.r93 ^ state.r114;
        state.r130 = state.r114 ^ state.r130;
        state.r131 = state.r115 | state.r131;
        state.r131 = state.r128 ^ state.r131;
        state.r11 = state.r131 ^ state.r11;
        state.r11 &= ~state.r37;
        state.r11 = state.r126 ^ state.r11;
        state.r11 = state.r125 & ~state.r11;
        state.r11 = state.r124 ^ state.r11;
        // r132 is assigned only here; r11 is then free again and is rebuilt from r25 and r132.
        state.r132 = state.r11 ^ state.r132;
        state.r11 = state.r25 | state.r132;
        state.r69 = state.r11 ^ state.r69;
        state.r76 = state.r69 ^ state.r76;
        state.r76 = state.r108 & ~state.r76;
        state.r11 = state.r77 | state.r11;
        state.r11 = state.r03 | state.r11;
        state.r75 = state.r132 & state.r75;
        state.r75 = state.r108 ^ state.r75;
        state.r124 = state.r77 | state.r132;
        state.r126 = state.r132 & state.r82;
        // r128 = r25 ^ r132 becomes a shared operand, from which r114, r93, r109 and r121 are each
        // derived with r03 or r77.
        state.r128 = state.r25 ^ state.r132;
        state.r114 = state.r03 | state.r128;
        state.r93 = state.r128 & ~state.r77;
        state.r93 = state.r25 ^ state.r93;
        state.r109 = state.r128 ^ state.r77;
        state.r121 = state.r128 & ~state.r77;
        state.r100 = state.r132 & state.r108;
        state.r100 = state.r53 | state.r100;
        state.r100 = state.r75 ^ state.r100;
        state.r75 = state.r25 & ~state.r132;
        state.r05 = state.r75 & ~state.r77;
        state.r05 &= ~state.r03;
        state.r11 = state.r75 ^ state.r11;
        state.r11 = state.r108 & ~state.r11;
        state.r119 = state.r75 | state.r132;
        state.r113 = state.r119 ^ state.r77;
        state.r05 = state.r113 ^ state.r05;
        state.r75 &= ~state.r03;
        state.r75 = state.r69 ^ state.r75;
        state.r75 = state.r108 & state.r75;
        state.r75 = state.r05 ^ state.r75;
        state.r05 = state.r132 & state.r25;
        state.r69 = state.r05 & ~state.r03;
        state.r69 = state.r93 ^ state.r69;
        state.r69 = state.r108 & ~state.r69;
        // r113 = r05 & ~r77 followed by XOR with r05 yields r05 & r77, where r05 currently holds
        // r132 & r25.
        state.r113 = state.r05 & ~state.r77;
        state.r113 = state.r05 ^ state.r113;
        state.r114 = state.r113 ^ state.r114;
        state.r114 = state.r108 & ~state.r114;
        state.r113 &= ~state.r03;
        state.r113 = state.r124 ^ state.r113;
        state.r69 = state.r113 ^ state.r69;
        state.r05 = state.r03 | state.r05;
        state.r05 = state.r109 ^ state.r05;
        state.r11 = state.r05 ^ state.r11;
        state.r05 = state.r15 ^ state.r132;
        state.r109 = state.r132 & ~state.r82;
        state.r109 = state.r64 ^ state.r109;
        state.r113 = state.r132 & state.r64;
        state.r72 = state.r113 ^ state.r72;
        state.r113 = state.r132 & ~state.r77;
        state.r10 = state.r132 ^ state.r10;
        state.r124 = state.r03 & ~state.r10;
        state.r124 = state.r93 ^ state.r124;
        state.r114 = state.r124 ^ state.r114;
        state.r124 = state.r132 & ~state.r15;
        state.r124 = state.r15 ^ state.r124;
        state.r91 = state.r132 & ~state.r91;
        state.r91 = state.r82 ^ state.r91;
        // r93 = r132 & ~r25, so r118 = r132 & ~r93 equals r132 & r25. Example: r132 = 1 and r25 =
        // 0 gives r93 = 1 and r118 = 0.
        state.r93 = state.r132 & ~state.r25;
        state.r118 = state.r132 & ~state.r93;
        state.r102 = state.r77 | state.r118;
        state.r102 = state.r128 ^ state.r102;
        state.r102 &= ~state.r03;
        state.r102 = state.r10 ^ state.r102;
        state.r76 = state.r102 ^ state.r76;
        state.r121 = state.r118 ^ state.r121;
        state.r113 = state.r118 ^ state.r113;
        state.r118 = state.r93 & ~state.r77;
        state.r118 = state.r93 ^ state.r118;
        state.r102 = state.r108 & ~state.r118;
        // OR with r77 and then XOR with r93 leave r77 & ~r93 in r10, before r03 masks it.
        state.r10 = state.r77 | state.r93;
        state.r10 = state.r93 ^ state.r10;
        state.r10 = state.r03 & ~state.r10;
        state.r10 = state.r128 ^ state.r10;
        state.r102 = state.r10 ^ state.r102;
        state.r10 = state.r03 | state.r93;
        state.r10 = state.r113 ^ state.r10;
        state.r10 = state.r108 & state.r10;
        state.r10 = state.r118 ^ state.r10;
        state.r93 = state.r77 | state.r93;
        state.r93 = state.r119 ^ state.r93;
        state.r93 = state.r03 | state.r93;
        state.r93 = state.r121 ^ state.r93;
        state.r93 ^= state.r108;
        state.r121 = state.r132 & ~state.r107;
        state.r121 = state.r105 ^ state.r121;
        state.r119 = state.r53 | state.r121;
        state.r119 = state.r91 ^ state.r119;
        state.r121 = state.r53 | state.r121;
        state.r121 = state.r107 ^ state.r121;
        state.r91 = state.r132 & ~state.r108;
        state.r91 = state.r82 ^ state.r91;
        state.r91 = state.r53 | state.r91;
        state.r91 = state.r109 ^ state.r91;
        state.r105 = state.r132 & ~state.r105;
        state.r105 = state.r15 ^ state.r105;
        state.r105 = state.r53 | state.r105;
        state.r105 = state.r126 ^ state.r105;
        // r126 = r132 & ~r108, and XOR with r108 then gives r108 | r132. Where r108 is 1 the first
        // value is 0 and the XOR yields 1; elsewhere r132 passes through.
        state.r126 = state.r132 & ~state.r108;
        state.r126 = state.r108 ^ state.r126;
        state.r15 = state.r126 & ~state.r53;
        state.r15 = state.r132 ^ state.r15;
        state.r126 = state.r53 | state.r126;
        state.r107 = state.r132 & state.r107;
        state.r107 = state.r108 ^ state.r107;
        state.r126 = state.r107 ^ state.r126;
        state.r109 = state.r53 | state.r107;
        state.r109 = state.r05 ^ state.r109;
        state.r82 = state.r132 & ~state.r108;
        state.r82 = state.r53 | state.r82;
        state.r82 = state.r124 ^ state.r82;
        state.r64 = state.r132 & state.r64;
        state.r64 = state.r92 ^ state.r64;
        state.r64 = state.r53 & state.r64;
        state.r64 = state.r05 ^ state.r64;
        // r134 mixes in r131 from the r115 group; r131 is not touched between there and here, so
        // the two groups must keep this order.
        state.r134 = state.r131 ^ state.r134;
        state.r134 = state.r37 | state.r134;
        state.r134 = state.r122 ^ state.r134;
        state.r134 &= state.r125;
        state.r134 = state.r127 ^ state.r134;
        // r133 gets its single fold here. With r57 and r112 it seeds the masks r134, r127, r118,
        // r14 and r05 that fill r122, r131, r128 and related fields.
        state.r133 = state.r134 ^ state.r133;
        state.r134 = state.r133 & ~state.r57;
        state.r127 = state.r57 & ~state.r133;
        state.r122 = state.r127 & ~state.r112;
        state.r122 = state.r127 ^ state.r122;
        state.r122 &= ~state.r56;
        state.r127 &= ~state.r112;
        state.r127 = state.r134 ^ state.r127;
        state.r131 = state.r127 & ~state.r56;
        state.r127 &= ~state.r56;
        state.r05 = state.r133 ^ state.r57;
        state.r124 = state.r05 & ~state.r112;
        state.r118 = state.r133 & state.r57;
        state.r113 = state.r57 & ~state.r118;
        state.r101 = state.r113 ^ state.r101;
        state.r128 = state.r112 | state.r113;
        state.r128 = state.r134 ^ state.r128;
        state.r128 ^= state.r56;
        state.r95 = state.r113 ^ state.r95;
        state.r116 = state.r95 & ~state.r56;
        state.r127 = state.r95 ^ state.r127;
        state.r94 = state.r118 ^ state.r94;
        state.r106 = state.r94 ^ state.r106;
        state.r120 = state.r118 & ~state.r112;
        state.r120 &= ~state.r56;
        state.r120 = state.r113 ^ state.r120;
        state.r113 = state.r112 | state.r118;
        state.r14 = state.r57 | state.r133;
        state.r70 = state.r14 & ~state.r112;
        // OR with r14 and then XOR with r14 leave r112 & ~r14, after which r56 is added with XOR.
        state.r63 = state.r112 | state.r14;
        state.r63 = state.r14 ^ state.r63;
        state.r63 ^= state.r56;
        state.r58 = state.r112 | state.r14;
        state.r58 = state.r134 ^ state.r58;
        state.r20 = state.r58 ^ state.r20;
        state.r58 = state.r14 & ~state.r112;
        state.r58 = state.r118 ^ state.r58;
        state.r58 &= ~state.r56;
        state.r134 = state.r14 & ~state.r57;
        state.r131 = state.r134 ^ state.r131;
        state.r124 = state.r134 ^ state.r124;
        state.r110 = state.r124 ^ state.r110;
        state.r124 = state.r56 & ~state.r124;
        state.r124 = state.r95 ^ state.r124;
        state.r95 = state.r112 | state.r134;
        state.r95 = state.r118 ^ state.r95;
        state.r116 = state.r95 ^ state.r116;
        state.r70 = state.r134 ^ state.r70;
        state.r70 = state.r56 | state.r70;
        state.r70 = state.r94 ^ state.r70;
        state.r14 = state.r112 | state.r14;
        state.r14 = state.r05 ^ state.r14;
        state.r58 = state.r14 ^ state.r58;
        // r61 changes role here. Once its earlier value is no longer needed as a mask, it is
        // rebuilt from the entry values of r136 and r137, folded into r66, and from then on serves
        // as a scratch slot in the r138 steps.
        state.r61 = state.r136 & state.r61;
        state.r61 = state.r137 ^ state.r61;
        state.r66 = state.r61 | state.r66;
        state.r66 = state.r67 ^ state.r66;
        // r138 is assigned only here. It and r30 drive the next group, which also finishes r26,
        // r27 and r28, whose values were set near the start.
        state.r138 = state.r66 ^ state.r138;
        state.r66 = state.r30 & state.r138;
        state.r67 = state.r30 & ~state.r66;
        state.r67 = state.r29 | state.r67;
        state.r67 = state.r31 & state.r67;
        state.r27 = state.r66 ^ state.r27;
        state.r27 = state.r31 & ~state.r27;
        state.r26 = state.r27 ^ state.r26;
        state.r26 = state.r139 | state.r26;
        // r27 = r66 & ~r29 followed by XOR with r66 gives r66 & r29, with r66 here equal to r30 &
        // r138. Likewise the r136 pair yields r29 & ~r61 and the r14 pair yields r61 & r29.
        state.r27 = state.r66 & ~state.r29;
        state.r27 = state.r66 ^ state.r27;
        state.r66 = state.r31 & state.r27;
        state.r27 = state.r31 & ~state.r27;
        state.r61 = state.r138 ^ state.r30;
        state.r137 = state.r29 | state.r61;
        state.r136 = state.r29 | state.r61;
        state.r136 = state.r61 ^ state.r136;
        state.r136 = state.r31 & ~state.r136;
        state.r14 = state.r61 & ~state.r29;
        state.r14 = state.r61 ^ state.r14;
        state.r66 = state.r14 ^ state.r66;
        state.r67 = state.r14 ^ state.r67;
        state.r28 = state.r61 ^ state.r28;
        state.r136 = state.r28 ^ state.r136;
        state.r136 = state.r32 | state.r136;
        state.r136 = state.r67 ^ state.r136;
        state.r136 = state.r139 | state.r136;
        state.r67 = state.r31 & state.r28;
        state.r28 &= ~state.r31;
        state.r61 = state.r29 | state.r61;
        state.r61 = state.r138 ^ state.r61;
        state.r14 = state.r138 & ~state.r30;
        state.r14 ^= state.r29;
        state.r28 = state.r14 ^ state.r28;
        state.r05 = state.r29 | state.r138;
        state.r05 = state.r31 & ~state.r05;
        state.r05 = state.r61 ^ state.r05;
        state.r05 &= ~state.r32;
        state.r61 = state.r138 | state.r30;
        state.r94 = state.r31 & state.r61;
        state.r94 = state.r14 ^ state.r94;
        state.r05 = state.r94 ^ state.r05;
        state.r61 &= ~state.r30;
        state.r67 = state.r61 ^ state.r67;
        state.r67 = state.r32 | state.r67;
        state.r67 = state.r66 ^ state.r67;
        state.r67 = state.r139 & state.r67;
        // r140, r143, r146 and r149 are each mixed with r138 in the same way, then XORed with a
        // partner and folded into r142, r145, r148 and r151, each of which is assigned only once.
        state.r140 = state.r138 | state.r140;
        state.r140 = state.r141 ^ state.r140;
        state.r142 = state.r140 ^ state.r142;
        state.r140 = state.r130 | state.r142;
        state.r110 = state.r142 & ~state.r110;
        state.r110 = state.r127 ^ state.r110;
        state.r101 = state.r142 & state.r101;
        state.r101 = state.r122 ^ state.r101;
        state.r101 |= state.r85;
        state.r122 = state.r142 & ~state.r87;
        state.r127 = state.r87 | state.r122;
        state.r111 = state.r142 & ~state.r111;
        state.r111 = state.r116 ^ state.r111;
        state.r113 = state.r142 & ~state.r113;
        state.r113 = state.r131 ^ state.r113;
        state.r113 = state.r85 | state.r113;
        state.r131 = state.r87 | state.r142;
        state.r120 = state.r142 & state.r120;
        state.r120 = state.r128 ^ state.r120;
        state.r101 = state.r120 ^ state.r101;
        // This is the only assignment to r40. Every earlier group read its entry value, and only
        // the r37-based masks near the end see this one.
        state.r40 = state.r101 ^ state.r40;
        state.r58 = state.r142 & ~state.r58;
        state.r58 = state.r124 ^ state.r58;
        state.r113 = state.r58 ^ state.r113;
        state.r113 ^= state.r30;
        state.r58 = state.r142 & state.r87;
        state.r124 = state.r87 & ~state.r142;
        state.r101 = state.r130 & ~state.r124;
        state.r120 = state.r87 & ~state.r124;
        state.r20 = state.r142 & state.r20;
        state.r20 = state.r63 ^ state.r20;
        state.r20 = state.r85 | state.r20;
        state.r20 = state.r111 ^ state.r20;
        // r104 is folded here, after the r103, r11 and r107 steps that read its entry value.
        state.r104 = state.r20 ^ state.r104;
        state.r106 = state.r142 & state.r106;
        state.r106 = state.r70 ^ state.r106;
        state.r106 &= ~state.r85;
        state.r106 = state.r110 ^ state.r106;
        // r79 takes its single update here, after the earlier steps that used its entry value
        // alongside r71 and r78.
        state.r79 = state.r106 ^ state.r79;
        state.r106 = state.r142 ^ state.r87;
        state.r143 = state.r138 | state.r143;
        state.r143 = state.r144 ^ state.r143;
        state.r145 = state.r143 ^ state.r145;
        state.r143 = state.r138 & ~state.r29;
        state.r143 = state.r30 ^ state.r143;
        state.r27 = state.r143 ^ state.r27;
        state.r143 = state.r29 | state.r138;
        state.r143 = state.r138 ^ state.r143;
        state.r144 = state.r31 & ~state.r143;
        state.r144 = state.r137 ^ state.r144;
        state.r144 = state.r32 | state.r144;
        state.r146 = state.r138 | state.r146;
        state.r146 = state.r147 ^ state.r146;
        // r148 is written only here. It gates the r100, r72, r107, r82, r126, r15 and r96 updates,
        // which fold into r38, r125, r99 and r81.
        state.r148 = state.r146 ^ state.r148;
        state.r100 = state.r148 & state.r100;
        state.r100 = state.r121 ^ state.r100;
        state.r100 = state.r86 & state.r100;
        state.r72 = state.r148 & state.r72;
        state.r72 = state.r105 ^ state.r72;
        state.r72 |= state.r86;
        state.r107 = state.r148 & state.r107;
        state.r107 = state.r09 ^ state.r107;
        state.r107 = state.r86 | state.r107;
        state.r82 = state.r148 & state.r82;
        state.r82 = state.r119 ^ state.r82;
        state.r82 &= ~state.r86;
        state.r126 = state.r148 & state.r126;
        state.r126 = state.r91 ^ state.r126;
        state.r107 = state.r126 ^ state.r107;
        // r38 is written only here, and the r37 & r38 masks at the end read this value.
        state.r38 = state.r107 ^ state.r38;
        state.r15 = state.r148 & ~state.r15;
        state.r15 = state.r109 ^ state.r15;
        state.r72 = state.r15 ^ state.r72;
        state.r125 = state.r72 ^ state.r125;
        // r72 = r79 & ~r125 followed by XOR with r79 yields r79 & r125. The following steps give
        // r109 = r125 | r79, r107 = r79 ^ r125 and r126 = r79 & ~r125.
        state.r72 = state.r79 & ~state.r125;
        state.r72 = state.r79 ^ state.r72;
        state.r109 = state.r125 | state.r79;
        state.r107 = state.r79 ^ state.r125;
        state.r126 = state.r79 & ~state.r125;
        state.r100 = state.r15 ^ state.r100;
        state.r99 = state.r100 ^ state.r99;
        state.r96 = state.r148 & state.r96;
        state.r96 = state.r64 ^ state.r96;
        state.r82 = state.r96 ^ state.r82;
        state.r81 = state.r82 ^ state.r81;
        state.r82 = state.r79 | state.r81;
        state.r96 = state.r79 & ~state.r81;
        state.r149 &= ~state.r138;
        state.r149 = state.r150 ^ state.r149;
        // r151 is assigned only here. With r18 it yields r100 = r18 & ~r151, r91 = r18 | r151,
        // r119 = r151 & ~r18 and r09 = r151 & r18; the last holds because removing r151 & ~r18
        // from r151 keeps only the shared bits.
        state.r151 = state.r149 ^ state.r151;
        state.r149 = state.r129 & state.r151;
        state.r150 = state.r18 ^ state.r151;
        state.r64 = state.r129 & state.r150;
        state.r100 = state.r18 & ~state.r151;
        state.r15 = state.r151 | state.r100;
        state.r91 = state.r18 | state.r151;
        state.r119 = state.r151 & ~state.r18;
        state.r09 = state.r151 & ~state.r119;
        state.r105 = state.r22 & ~state.r119;
        state.r121 = state.r138 & ~state.r29;
        state.r146 = state.r121 & ~state.r31;
        state.r146 = state.r32 | state.r146;
        state.r146 = state.r28 ^ state.r146;
        state.r26 = state.r146 ^ state.r26;
        // r152 is written only here, and through & or & ~ it selects which values reach r97, r75,
        // r71 and r115.
        state.r152 = state.r26 ^ state.r152;
        state.r10 = state.r152 & ~state.r10;
        state.r10 = state.r102 ^ state.r10;
        // This is the second and last fold into r97, and r10, r102 and r26 are then built from the
        // new value.
        state.r97 = state.r10 ^ state.r97;
        state.r10 = state.r97 & ~state.r104;
        state.r102 = state.r99 | state.r97;
        state.r26 = state.r97 & state.r104;
        state.r75 = state.r152 & ~state.r75;
        state.r75 = state.r76 ^ state.r75;
        state.r75 ^= state.r138;
        state.r76 = state.r75 & state.r113;
        state.r114 = state.r152 & ~state.r114;
        state.r114 = state.r93 ^ state.r114;
        // This is the second fold into r71; the r79 masks just after it and the r78 group further
        // down use the new value.
        state.r71 = state.r114 ^ state.r71;
        state.r114 = state.r71 & ~state.r79;
        state.r93 = state.r79 | state.r71;
        state.r69 = state.r152 & state.r69;
        state.r69 = state.r11 ^ state.r69;
        state.r115 = state.r69 ^ state.r115;
        state.r69 = state.r115 & ~state.r125;
        state.r11 = state.r125 | state.r115;
        state.r121 = state.r31 & state.r121;
        state.r121 = state.r143 ^ state.r121;
        state.r121 = state.r32 | state.r121;
        state.r121 = state.r27 ^ state.r121;
        state.r67 = state.r121 ^ state.r67;
        // r24 is assigned only here, after its entry value was used in the first block. The long
        // r24 section below reads the new value together with r18, r151, r129 and r77.
        state.r24 = state.r67 ^ state.r24;
        state.r67 = state.r24 & ~state.r91;
        state.r67 = state.r129 & state.r67;
        state.r27 = state.r24 & ~state.r151;
        state.r27 = state.r129 | state.r27;
        state.r91 ^= state.r24;
        state.r67 = state.r91 ^ state.r67;
        state.r143 = state.r24 & state.r18;
        state.r143 = state.r151 ^ state.r143;
        state.r143 = state.r129 & state.r143;
        state.r146 = state.r24 & ~state.r119;
        state.r146 = state.r100 ^ state.r146;
        state.r28 = state.r129 & state.r146;
        state.r28 = state.r09 ^ state.r28;
        state.r147 = state.r24 & state.r15;
        state.r147 = state.r18 ^ state.r147;
        state.r149 = state.r147 ^ state.r149;
        state.r149 = state.r22 & state.r149;
        state.r147 = state.r77 | state.r24;
        state.r137 = state.r25 | state.r147;
        state.r147 = state.r25 | state.r147;
        state.r147 = state.r24 ^ state.r147;
        state.r110 = state.r24 & ~state.r18;
        state.r110 = state.r150 ^ state.r110;
        state.r70 = state.r129 & state.r110;
        state.r110 &= ~state.r129;
        state.r20 = state.r24 & ~state.r09;
        state.r20 = state.r151 ^ state.r20;
        state.r111 = state.r24 & state.r77;
        state.r63 = state.r111 & ~state.r18;
        state.r63 = state.r00 ^ state.r63;
        state.r63 &= ~state.r51;
        state.r128 = state.r111 & ~state.r25;
        state.r116 = state.r111 ^ state.r25;
        state.r116 |= state.r18;
        state.r116 = state.r111 ^ state.r116;
        state.r116 = state.r51 | state.r116;
        // r141 = r24 & ~r119 followed by XOR with r119 gives r119 | r24. Once that value has been
        // folded into r105, r141 is overwritten with r77 ^ r24.
        state.r141 = state.r24 & ~state.r119;
        state.r141 = state.r119 ^ state.r141;
        state.r141 &= ~state.r129;
        state.r141 = state.r146 ^ state.r141;
        state.r105 = state.r141 ^ state.r105;
        state.r141 = state.r77 ^ state.r24;
        state.r137 = state.r141 ^ state.r137;
        state.r146 = state.r18 & state.r137;
        state.r146 = state.r51 | state.r146;
        state.r137 = state.r18 & ~state.r137;
        state.r66 = state.r25 | state.r141;
        state.r61 = state.r66 | state.r18;
        state.r61 = state.r147 ^ state.r61;
        state.r116 = state.r61 ^ state.r116;
        state.r116 = state.r145 & state.r116;
        state.r66 &= ~state.r18;
        // r61 first holds r24 & ~r77, and r24 & ~r61 then turns it into r24 & r77, the same value
        // as r111. After the OR with r25, XOR with r111 leaves r25 & ~(r24 & r77).
        state.r61 = state.r24 & ~state.r77;
        state.r84 = state.r61 ^ state.r84;
        state.r84 &= ~state.r51;
        state.r147 = state.r61 ^ state.r25;
        state.r61 = state.r24 & ~state.r61;
        state.r61 = state.r25 | state.r61;
        state.r61 = state.r111 ^ state.r61;
        state.r61 = state.r18 & ~state.r61;
        state.r61 = state.r141 ^ state.r61;
        // r94 = r24 & r119 followed by XOR with r119 leaves r119 & ~r24. Example: r119 = 1 and r24
        // = 1 gives 1 ^ 1 = 0.
        state.r94 = state.r24 & state.r119;
        state.r94 = state.r119 ^ state.r94;
        state.r94 = state.r129 & ~state.r94;
        state.r94 = state.r91 ^ state.r94;
        state.r149 = state.r94 ^ state.r149;
        state.r94 = state.r24 & ~state.r18;
        state.r94 = state.r151 ^ state.r94;
        state.r110 = state.r94 ^ state.r110;
        state.r110 = state.r22 & ~state.r110;
        state.r91 = state.r129 & ~state.r94;
        state.r91 = state.r20 ^ state.r91;
        state.r91 = state.r22 & state.r91;
        // r20 = r24 & ~r150 followed by XOR with r150 gives r150 | r24.
        state.r20 = state.r24 & ~state.r150;
        state.r20 = state.r150 ^ state.r20;
        state.r64 = state.r20 ^ state.r64;
        state.r64 = state.r22 & ~state.r64;
        state.r64 = state.r28 ^ state.r64;
        state.r64 = state.r89 | state.r64;
        state.r20 = state.r129 & ~state.r20;
        state.r28 = state.r24 & ~state.r100;
        state.r28 = state.r150 ^ state.r28;
        state.r28 = state.r129 | state.r28;
        state.r28 = state.r94 ^ state.r28;
        state.r91 = state.r28 ^ state.r91;
        state.r64 = state.r91 ^ state.r64;
        // This is the second fold into r23. r102, which holds r99 | r97 at this point, is then
        // limited to the bits of r23.
        state.r23 = state.r64 ^ state.r23;
        state.r102 = state.r23 & state.r102;
        state.r64 = state.r24 & ~state.r18;
        state.r64 = state.r09 ^ state.r64;
        // r09 = r129 & ~r64 followed by XOR with r64 gives r64 | r129.
        state.r09 = state.r129 & ~state.r64;
        state.r09 = state.r64 ^ state.r09;
        state.r64 = state.r24 & state.r151;
        state.r64 = state.r150 ^ state.r64;
        state.r150 = state.r129 & state.r64;
        state.r150 = state.r18 ^ state.r150;
        state.r150 = state.r22 & state.r150;
        state.r150 = state.r143 ^ state.r150;
        state.r150 = state.r89 | state.r150;
        state.r27 = state.r64 ^ state.r27;
        state.r110 = state.r27 ^ state.r110;
        state.r150 = state.r110 ^ state.r150;
        // r78 is assigned only here. With r71 and r79 it feeds the r150, r91, r110 and r94 masks
        // that finish r93, r27, r28, r96, r150, r114 and r82.
        state.r78 = state.r150 ^ state.r78;
        state.r150 = state.r71 & ~state.r78;
        state.r110 = state.r71 & ~state.r150;
        state.r93 = state.r150 ^ state.r93;
        state.r93 &= ~state.r81;
        state.r93 = state.r78 ^ state.r93;
        state.r27 = state.r79 | state.r150;
        state.r27 = state.r71 ^ state.r27;
        state.r27 = state.r81 | state.r27;
        state.r64 = state.r79 | state.r150;
        state.r143 = state.r150 & ~state.r79;
        state.r91 = state.r78 & ~state.r71;
        state.r28 = state.r79 | state.r91;
        state.r94 = state.r79 | state.r91;
        state.r94 = state.r110 ^ state.r94;
        state.r110 = state.r71 | state.r91;
        state.r28 = state.r110 ^ state.r28;
        state.r28 = state.r81 | state.r28;
        state.r110 &= ~state.r79;
        state.r110 = state.r78 ^ state.r110;
        state.r28 = state.r110 ^ state.r28;
        state.r91 &= ~state.r79;
        state.r91 = state.r150 ^ state.r91;
        state.r96 = state.r91 ^ state.r96;
        state.r91 = state.r71 | state.r78;
        state.r114 = state.r91 ^ state.r114;
        state.r91 = state.r81 & ~state.r114;
        state.r91 = state.r78 ^ state.r91;
        state.r27 = state.r114 ^ state.r27;
        state.r114 = state.r78 ^ state.r79;
        state.r150 = state.r114 | state.r81;
        state.r150 = state.r143 ^ state.r150;
        state.r114 |= state.r81;
        state.r114 = state.r94 ^ state.r114;
        state.r94 = state.r78 ^ state.r71;
        state.r64 = state.r94 ^ state.r64;
        state.r82 = state.r64 ^ state.r82;
        state.r64 = state.r24 & state.r15;
        state.r20 = state.r64 ^ state.r20;
        state.r20 = state.r22 & state.r20;
        state.r20 = state.r67 ^ state.r20;
        state.r20 &= ~state.r89;
        state.r20 = state.r105 ^ state.r20;
        // This is the final fold into r37, and the next steps pair the new r37 with r38 and r40.
        // r20 and r105 equal r37 & ~r38, r67, r64 and r110 equal r37 & r38, r94 is r37 & r40, and
        // r143 is r40 & (r37 ^ r38).
        state.r37 = state.r20 ^ state.r37;
        state.r20 = state.r37 & ~state.r38;
        state.r105 = state.r37 & ~state.r38;
        state.r67 = state.r37 & state.r38;
        state.r64 = state.r37 & state.r38;
        state.r94 = state.r37 & state.r40;
        state.r143 = state.r38 ^ state.r37;
        state.r143 = state.r40 & state.r143;
        state.r110 = state.r37 & state.r38;
        state.r15 = state.r24 & state.r15;
        state.r15 = state.r100 ^ state.r15;
        state.r70 = state.r15 ^ state.r70;
        state.r70 = state.r22 & ~state.r70;
        state.r70 = state.r09 ^ state.r70;
        state.r70 &= ~state.r89;
        state.r70 = state.r149 ^ state.r70;
        // r153 is written only here, from the r70 chain that combines r15, r100, r22, r09, r89 and
        // r149.
        state.r153 = state.r70 ^ state.r153;
        state.r70 = state.r77 & ~state.r24;
        state.r149 = state.r70 | state.r24;
        state.r09 = state.r149 & ~state.r25;
        state.r09 = state.r77 ^ state.r09;
        state.r66 = state.r09 ^ state.r66;
        state.r146 = state.r66 ^ state.r146;
        state.r116 = state.r146 ^ state.r116;
        // r116 absorbs r29 last. Then r146 and r15 both equal r113 | r116, and r66 and r100 both
        // equal r116 & ~r113.
        state.r116 ^= state.r29;
        state.r146 = state.r113 | state.r116;
        state.r66 = state.r116 & ~state.r113;
        state.r15 = state.r113 | state.r116;
        state.r100 = state.r116 & ~state.r113;
        state.r137 = state.r09 ^ state.r137;
        state.r149 &= ~state.r25;
        state.r149 &= ~state.r18;
        state.r149 = state.r128 ^ state.r149;
        state.r149 = state.r145 & ~state.r149;
        state.r07 = state.r70 ^ state.r07;
        state.r07 |= state.r18;
        state.r07 = state.r25 ^ state.r07;
        state.r07 = state.r51 | state.r07;
        state.r128 = state.r25 | state.r70;
        state.r128 = state.r77 ^ state.r128;
        state.r119 = state.r18 & state.r128;
        state.r119 = state.r147 ^ state.r119;
        state.r119 &= ~state.r51;
        state.r119 = state.r61 ^ state.r119;
        state.r128 &= ~state.r18;
        state.r128 = state.r141 ^ state.r128;
        state.r07 = state.r128 ^ state.r07;
        // r128 = r70 & ~r25 followed by XOR with r70 gives r70 & r25. Since r70 here is r77 &
        // ~r24, the result is r77 & r25 & ~r24.
        state.r128 = state.r70 & ~state.r25;
        state.r128 = state.r70 ^ state.r128;
        state.r128 = state.r18 & state.r128;
        state.r128 = state.r00 ^ state.r128;
        state.r63 = state.r128 ^ state.r63;
        state.r63 = state.r145 & ~state.r63;
        state.r63 = state.r119 ^ state.r63;
        // r98 is assigned only here, so every earlier read of r98 used its entry value. It is then
        // split against r99: r63 and r128 = r98 & ~r99, r119 = r98 ^ r99, and r00 and r61 = r98 &
        // r99.
        state.r98 = state.r63 ^ state.r98;
        state.r63 = state.r98 & ~state.r99;
        state.r119 = state.r99 ^ state.r98;
        state.r128 = state.r98 & ~state.r99;
        state.r00 = state.r98 & state.r99;
        state.r61 = state.r98 & state.r99;
        // Last step: r14 = r141 ^ (r25 | r70), with r141 holding r77 ^ r24 and r70 holding r77 &
        // ~r24. Nothing after this reads r14, so, like every other field, it stays in the state as
        // part of this call's result.
        state.r14 = state.r25 | state.r70;
        state.r14 = state.r141 ^ state.r14;
    }
}
