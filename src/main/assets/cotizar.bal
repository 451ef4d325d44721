{"views":[
{"name":"header","type":"Button","parent":"","left":0,"top":0,"width":320,"height":50,"color":"#FF00796B","textColor":"#FFFFFFFF","textSize":18,"text":"Cotizar"},
{"name":"volver","type":"Button","parent":"","left":0,"top":0,"width":50,"height":50,"color":"#FF00796B","textColor":"#FFFFFFFF","textSize":20,"text":"<"},
{"name":"opciones","type":"Button","parent":"","left":270,"top":0,"width":50,"height":50,"color":"#FF00796B","textColor":"#FFFFFFFF","textSize":22,"text":"≡"},
{"name":"tabstrip1","type":"TabStrip","parent":"","left":0,"top":50,"width":320,"height":430}
]}
