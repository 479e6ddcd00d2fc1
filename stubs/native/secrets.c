/* Stand-in for the native "secrets" library that holds the sign-in client ids, which is not in the
 * tree: each getter of com.zaldarix.android.seventasks.utils.security.Secrets returns an empty
 * string and decodes nothing. */
#include <jni.h>

static jstring empty(JNIEnv *env) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL
Java_com_zaldarix_android_seventasks_utils_security_Secrets_getGoogleAuthenticationClientIdProd(
        JNIEnv *env, jobject thiz, jstring packageName) {
    return empty(env);
}

JNIEXPORT jstring JNICALL
Java_com_zaldarix_android_seventasks_utils_security_Secrets_getAppleRedirectUriProd(
        JNIEnv *env, jobject thiz, jstring packageName) {
    return empty(env);
}

JNIEXPORT jstring JNICALL
Java_com_zaldarix_android_seventasks_utils_security_Secrets_getAppleAuthenticationClientIdProd(
        JNIEnv *env, jobject thiz, jstring packageName) {
    return empty(env);
}
