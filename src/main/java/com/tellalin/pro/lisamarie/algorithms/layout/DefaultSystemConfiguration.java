/*
 * Concrete system configuration adding nothing to AbstractSystemConfiguration.
 */
package com.tellalin.pro.lisamarie.algorithms.layout;

public class DefaultSystemConfiguration extends AbstractSystemConfiguration
{
}
