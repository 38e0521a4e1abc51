/*
 * An empty common supertype that lets Default and Override entries share one list.
 */
package com.renreria.document.modelsxml;

public class ContentTypesParent {
}
