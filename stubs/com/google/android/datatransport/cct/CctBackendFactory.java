// Stand-in for the data transport's CCT backend factory.
package com.google.android.datatransport.cct;

public class CctBackendFactory {
}
