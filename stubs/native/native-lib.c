/*
 * Stand-in for the app's native library "native-lib" (not in the first commit).
 * Only NdkMethods.signatureVerify is given: the real one checks the app's signing
 * certificate against the maker's, which is hidden and can't be checked here.
 * This one makes no key and no certificate; it logs that it cannot verify and returns.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL
Java_com_galretec_common_NdkMethods_signatureVerify(JNIEnv *env, jclass cls, jobject context) {
    (void) env; (void) cls; (void) context;
    fprintf(stderr, "native-lib (stand-in): signatureVerify cannot verify the signature on this host; nothing checked\n");
    fflush(stderr);
}
