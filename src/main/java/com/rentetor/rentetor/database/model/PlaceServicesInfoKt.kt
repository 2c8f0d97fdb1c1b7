package com.rentetor.rentetor.database.model
