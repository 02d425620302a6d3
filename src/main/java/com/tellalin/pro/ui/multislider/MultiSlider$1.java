package com.tellalin.pro.ui.multislider;
