/*
 * Empty class that declares no members beyond the implicit constructor.
 */
package com.tellalin.pro.command;

public class CommandFactory
{
}
