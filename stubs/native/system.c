/*
 * Stand-in for the CAM maker's native library Intercim_System (libIntercim_System.so), written
 * from its Java callers: Environment, License and ApplicationState in com.zalmezo.lib1.system.
 *
 * Settings (a Java system property first, then an environment variable):
 *   camsys       / CAMSYS        the CAM system folder holding config.tbl (default /unc/camsys)
 *   cimpro.state / CIMPRO_STATE  the file that keeps the application settings
 *                                (default $HOME/.cimpro_state)
 * The licence server stand-in always refuses a licence.
 */
#include <jni.h>
#include <ctype.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

#define LINE_MAX_LEN 8192

/* The Java system property theProp, else the environment variable theEnv, else theDefault. */
static void setting(JNIEnv *env, const char *theProp, const char *theEnv, const char *theDefault,
                    char *theOut, size_t theSize)
{
    jclass aSys = (*env)->FindClass(env, "java/lang/System");
    jmethodID aGet = (*env)->GetStaticMethodID(env, aSys, "getProperty",
                                               "(Ljava/lang/String;)Ljava/lang/String;");
    jstring aKey = (*env)->NewStringUTF(env, theProp);
    jstring aVal = (jstring)(*env)->CallStaticObjectMethod(env, aSys, aGet, aKey);
    const char *aEnv = getenv(theEnv);
    if (aVal != NULL) {
        const char *aStr = (*env)->GetStringUTFChars(env, aVal, NULL);
        snprintf(theOut, theSize, "%s", aStr);
        (*env)->ReleaseStringUTFChars(env, aVal, aStr);
    }
    else if (aEnv != NULL && *aEnv)
        snprintf(theOut, theSize, "%s", aEnv);
    else
        snprintf(theOut, theSize, "%s", theDefault);
}

static void setValue(JNIEnv *env, jobject thePacket, const char *theValue)
{
    jclass aCls = (*env)->GetObjectClass(env, thePacket);
    jfieldID aFld = (*env)->GetFieldID(env, aCls, "itsValue", "Ljava/lang/String;");
    (*env)->SetObjectField(env, thePacket, aFld, (*env)->NewStringUTF(env, theValue));
}

static void setSuccess(JNIEnv *env, jobject thePacket, int theSuccess)
{
    jclass aCls = (*env)->GetObjectClass(env, thePacket);
    jfieldID aFld = (*env)->GetFieldID(env, aCls, "itsSuccess", "I");
    (*env)->SetIntField(env, thePacket, aFld, theSuccess);
}

static char *trim(char *theStr)
{
    char *aEnd;
    while (isspace((unsigned char)*theStr)) theStr++;
    aEnd = theStr + strlen(theStr);
    while (aEnd > theStr && isspace((unsigned char)aEnd[-1])) *--aEnd = '\0';
    return theStr;
}

static void configPath(JNIEnv *env, char *theOut, size_t theSize)
{
    char aDir[4096], aAbs[4096];
    setting(env, "camsys", "CAMSYS", "/unc/camsys", aDir, sizeof aDir);
    if (realpath(aDir, aAbs) == NULL) snprintf(aAbs, sizeof aAbs, "%s", aDir);
    snprintf(theOut, theSize, "%s/config.tbl", aAbs);
}

/* ---------------------------------------------------------------- Environment */

JNIEXPORT void JNICALL Java_com_zalmezo_lib1_system_Environment_getConfigValue2
  (JNIEnv *env, jclass cls, jstring theKey, jobject thePacket)
{
    char aPath[4200], aLine[LINE_MAX_LEN], aValue[LINE_MAX_LEN] = "";
    const char *aKey = (*env)->GetStringUTFChars(env, theKey, NULL);
    FILE *aFile;

    configPath(env, aPath, sizeof aPath);
    if (strcmp(aKey, "ConfigPath") == 0) {
        snprintf(aValue, sizeof aValue, "%s", aPath);
    }
    else if ((aFile = fopen(aPath, "r")) != NULL) {
        /* Read anew at every call: the settings dialog rewrites the file. */
        while (fgets(aLine, sizeof aLine, aFile) != NULL) {
            char *aText = trim(aLine), *aEq = strchr(aText, '=');
            if (*aText == '#' || aEq == NULL) continue;
            *aEq = '\0';
            if (strcasecmp(trim(aText), aKey) == 0) {
                snprintf(aValue, sizeof aValue, "%s", trim(aEq + 1));
                break;
            }
        }
        fclose(aFile);
    }
    (*env)->ReleaseStringUTFChars(env, theKey, aKey);
    setValue(env, thePacket, aValue);
}

JNIEXPORT void JNICALL Java_com_zalmezo_lib1_system_Environment_getStartupDirectory2
  (JNIEnv *env, jclass cls, jobject thePacket)
{
    char aDir[4096];
    if (getcwd(aDir, sizeof aDir) == NULL) aDir[0] = '\0';
    setValue(env, thePacket, aDir);
}

/* ---------------------------------------------------------------- License */

/* The licence server stand-in: it never grants a licence. */
JNIEXPORT void JNICALL Java_com_zalmezo_lib1_system_License_checkOutLicense2
  (JNIEnv *env, jclass cls, jstring theProduct, jobject thePacket)
{
    setSuccess(env, thePacket, 0);
}

JNIEXPORT void JNICALL Java_com_zalmezo_lib1_system_License_checkInLicense2
  (JNIEnv *env, jclass cls, jstring theProduct)
{
    /* No licence was checked out, so there is nothing to release. */
}

/* ---------------------------------------------------------------- ApplicationState */
/* One line a setting: company, application, version, group, code, value, tab separated;
   tab, newline and backslash inside a field are written as \t, \n and \\. */

typedef struct { char *itsKey; char *itsValue; } Entry;
static Entry *sEntries = NULL;
static int sCount = 0;

static void escape(const char *theIn, char *theOut, size_t theSize)
{
    size_t n = 0;
    for (; *theIn && n + 3 < theSize; theIn++) {
        if (*theIn == '\t') { theOut[n++] = '\\'; theOut[n++] = 't'; }
        else if (*theIn == '\n') { theOut[n++] = '\\'; theOut[n++] = 'n'; }
        else if (*theIn == '\\') { theOut[n++] = '\\'; theOut[n++] = '\\'; }
        else theOut[n++] = *theIn;
    }
    theOut[n] = '\0';
}

static void unescape(char *theStr)
{
    char *aIn = theStr, *aOut = theStr;
    for (; *aIn; aIn++) {
        if (*aIn == '\\' && aIn[1]) {
            aIn++;
            *aOut++ = *aIn == 't' ? '\t' : *aIn == 'n' ? '\n' : *aIn;
        }
        else *aOut++ = *aIn;
    }
    *aOut = '\0';
}

/* The escaped key "company\tapp\tversion\tgroup\tcode". */
static char *makeKey(JNIEnv *env, jstring *theParts, int theCount)
{
    char aBuf[LINE_MAX_LEN] = "", aEsc[LINE_MAX_LEN];
    for (int i = 0; i < theCount; i++) {
        const char *aStr = (*env)->GetStringUTFChars(env, theParts[i], NULL);
        escape(aStr, aEsc, sizeof aEsc);
        (*env)->ReleaseStringUTFChars(env, theParts[i], aStr);
        if (i) strncat(aBuf, "\t", sizeof aBuf - strlen(aBuf) - 1);
        strncat(aBuf, aEsc, sizeof aBuf - strlen(aBuf) - 1);
    }
    return strdup(aBuf);
}

static void clearEntries(void)
{
    for (int i = 0; i < sCount; i++) { free(sEntries[i].itsKey); free(sEntries[i].itsValue); }
    free(sEntries);
    sEntries = NULL;
    sCount = 0;
}

static void putEntry(char *theKey, char *theValue)
{
    for (int i = 0; i < sCount; i++) {
        if (strcmp(sEntries[i].itsKey, theKey) == 0) {
            free(sEntries[i].itsValue);
            free(theKey);
            sEntries[i].itsValue = theValue;
            return;
        }
    }
    sEntries = realloc(sEntries, (sCount + 1) * sizeof(Entry));
    sEntries[sCount].itsKey = theKey;
    sEntries[sCount].itsValue = theValue;
    sCount++;
}

static void storePath(JNIEnv *env, char *theOut, size_t theSize)
{
    char aDefault[4096];
    snprintf(aDefault, sizeof aDefault, "%s/.cimpro_state", getenv("HOME") ? getenv("HOME") : ".");
    setting(env, "cimpro.state", "CIMPRO_STATE", aDefault, theOut, theSize);
}

static void readStore(JNIEnv *env)
{
    char aPath[4096], aLine[LINE_MAX_LEN];
    FILE *aFile;
    storePath(env, aPath, sizeof aPath);
    clearEntries();
    if ((aFile = fopen(aPath, "r")) == NULL) return;
    while (fgets(aLine, sizeof aLine, aFile) != NULL) {
        char *aTab = strrchr(aLine, '\t');
        aLine[strcspn(aLine, "\n")] = '\0';
        if (aTab == NULL) continue;
        *aTab = '\0';
        putEntry(strdup(aLine), strdup(aTab + 1));
    }
    fclose(aFile);
}

static void writeStore(JNIEnv *env)
{
    char aPath[4096];
    FILE *aFile;
    storePath(env, aPath, sizeof aPath);
    if ((aFile = fopen(aPath, "w")) == NULL) return;
    for (int i = 0; i < sCount; i++) fprintf(aFile, "%s\t%s\n", sEntries[i].itsKey, sEntries[i].itsValue);
    fclose(aFile);
}

JNIEXPORT void JNICALL Java_com_zalmezo_lib1_system_ApplicationState_loadState2
  (JNIEnv *env, jobject obj, jstring theCompany, jstring theApp, jstring theVersion)
{
    /* Each setting is read from the store when it is first asked for. */
}

JNIEXPORT void JNICALL Java_com_zalmezo_lib1_system_ApplicationState_attemptDynamicLoadOfState2
  (JNIEnv *env, jobject obj, jstring theCompany, jstring theApp, jstring theVersion,
   jstring theGroup, jstring theCode, jstring theDefault, jobject thePacket)
{
    jstring aParts[5] = { theCompany, theApp, theVersion, theGroup, theCode };
    char *aKey = makeKey(env, aParts, 5);
    const char *aDefault = (*env)->GetStringUTFChars(env, theDefault, NULL);
    int aFound = 0;
    readStore(env);
    for (int i = 0; i < sCount && !aFound; i++) {
        if (strcmp(sEntries[i].itsKey, aKey) == 0) {
            char *aValue = strdup(sEntries[i].itsValue);
            unescape(aValue);
            setValue(env, thePacket, aValue);
            free(aValue);
            aFound = 1;
        }
    }
    if (!aFound) setValue(env, thePacket, aDefault);
    (*env)->ReleaseStringUTFChars(env, theDefault, aDefault);
    clearEntries();
    free(aKey);
}

JNIEXPORT void JNICALL Java_com_zalmezo_lib1_system_ApplicationState_begSaveState2
  (JNIEnv *env, jobject obj, jstring theCompany, jstring theApp, jstring theVersion)
{
    /* Keys this session never touched keep their stored values. */
    readStore(env);
}

JNIEXPORT void JNICALL Java_com_zalmezo_lib1_system_ApplicationState_saveState2
  (JNIEnv *env, jobject obj, jstring theCompany, jstring theApp, jstring theVersion,
   jstring theGroup, jstring theCode, jstring theValue)
{
    jstring aParts[5] = { theCompany, theApp, theVersion, theGroup, theCode };
    const char *aValue = (*env)->GetStringUTFChars(env, theValue, NULL);
    char aEsc[LINE_MAX_LEN];
    escape(aValue, aEsc, sizeof aEsc);
    (*env)->ReleaseStringUTFChars(env, theValue, aValue);
    putEntry(makeKey(env, aParts, 5), strdup(aEsc));
}

JNIEXPORT void JNICALL Java_com_zalmezo_lib1_system_ApplicationState_endSaveState2
  (JNIEnv *env, jobject obj, jstring theCompany, jstring theApp, jstring theVersion)
{
    writeStore(env);
    clearEntries();
}
