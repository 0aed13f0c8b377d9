/*
 * Holds 154 package-private int fields, r00 through r153, and no methods. Any code in the package
 * reads or writes them one field at a time. A new instance starts with every field at zero. The
 * class is final and visible only inside unnamed.
 */
package unnamed;

/** The fields that BitsliceTransform updates. */
final class BitsliceState {
    int r00, r01, r02, r03, r04, r05, r06, r07, r08, r09;
    int r10, r11, r12, r13, r14, r15, r16, r17, r18, r19;
    int r20, r21, r22, r23, r24, r25, r26, r27, r28, r29;
    int r30, r31, r32, r33, r34, r35, r36, r37, r38, r39;
    int r40, r41, r42, r43, r44, r45, r46, r47, r48, r49;
    int r50, r51, r52, r53, r54, r55, r56, r57, r58, r59;
    int r60, r61, r62, r63, r64, r65, r66, r67, r68, r69;
    int r70, r71, r72, r73, r74, r75, r76, r77, r78, r79;
    int r80, r81, r82, r83, r84, r85, r86, r87, r88, r89;
    int r90, r91, r92, r93, r94, r95, r96, r97, r98, r99;
    int r100, r101, r102, r103, r104, r105, r106, r107, r108, r109;
    int r110, r111, r112, r113, r114, r115, r116, r117, r118, r119;
    int r120, r121, r122, r123, r124, r125, r126, r127, r128, r129;
    int r130, r131, r132, r133, r134, r135, r136, r137, r138, r139;
    int r140, r141, r142, r143, r144, r145, r146, r147, r148, r149;
    int r150, r151, r152, r153;
}
